/*
 * Writes the group purposes container as a JSON object holding one nodes key, the same key its
 * deserializer binds to NodesModel. Registration with FbSerializerProvider occurs when the class
 * initializes. serialize writes null, or braces around serializeFields.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGroupInformationGraphQLModels_GroupPurposesInformationModel_GroupPurposesModelSerializer extends JsonSerializer<FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel> {
  static {
    FbSerializerProvider.register(FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel.class, new FetchGroupInformationGraphQLModels_GroupPurposesInformationModel_GroupPurposesModelSerializer());
  }

  @Override
  public void serialize(FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Passes the whole nodes value to AutoGenJsonHelper.writeField without iterating it here;
    // NodesModel has its own serializer registered below.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
  }
}
