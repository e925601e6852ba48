/*
 * Writes a ParentGroupModel as a JSON object with id then name, and null models as JSON null. The
 * serializer registers itself with FbSerializerProvider when the class initializes.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGroupGraphQLModels_GroupBasicModel_ParentGroupModelSerializer extends JsonSerializer<FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel> {
  static {
    FbSerializerProvider.register(FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel.class, new FetchGroupGraphQLModels_GroupBasicModel_ParentGroupModelSerializer());
  }

  @Override
  public void serialize(FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model stops here after writeNull, so serializeFields never receives null and can read
    // value.id directly.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * These are the same keys the ParentGroupModel deserializer maps to fields, so a model written
   * here reads back through that map.
   */
  public static void serializeFields(FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
  }
}
