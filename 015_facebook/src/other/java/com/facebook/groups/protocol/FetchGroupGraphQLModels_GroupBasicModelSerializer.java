/*
 * Writes GroupBasicModel as JSON and registers itself with FbObjectMapper when the class loads; a
 * null model becomes JSON null, and otherwise the fields go inside one object.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchGroupGraphQLModels_GroupBasicModelSerializer extends JsonSerializer<FetchGroupGraphQLModels$GroupBasicModel> {

  static {
    FbObjectMapper.registerSerializer(FetchGroupGraphQLModels$GroupBasicModel.class, new FetchGroupGraphQLModels_GroupBasicModelSerializer());
  }

  @Override
  public void serialize(FetchGroupGraphQLModels$GroupBasicModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Prepares the provider first, even when the value is null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }

    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Emits id, full_name, visibility, parent_group and group_icon in that order, the same keys the
   * GroupBasicModel deserializer maps; nested values are handed to AutoGenJsonHelper as they are.
   */
  protected void writeFields(FetchGroupGraphQLModels$GroupBasicModel value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "full_name", value.fullName);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "visibility", value.visibility);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "parent_group", value.parentGroup);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "group_icon", value.groupIcon);
  }
}
