/*
 * Writes a DarkIconModel as a JSON object with a single uri key. The serializer registers itself
 * with FbSerializerProvider when the class is first initialized.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGroupGraphQLModels_GroupBasicModel_GroupIconModel_DarkIconModelSerializer extends JsonSerializer<FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel> {
  static {
    FbSerializerProvider.register(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel.class, new FetchGroupGraphQLModels_GroupBasicModel_GroupIconModel_DarkIconModelSerializer());
  }

  @Override
  public void serialize(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so a null value goes through it too. A null
    // value becomes a JSON null rather than an empty object.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the entries without opening or closing an object; serialize supplies the braces around
   * them.
   */
  public static void serializeFields(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "uri", value.uri);
  }
}
