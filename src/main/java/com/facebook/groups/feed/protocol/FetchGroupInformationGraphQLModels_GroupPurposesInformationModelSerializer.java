/*
 * Writes a GroupPurposesInformationModel as a JSON object with the single key group_purposes,
 * matching its deserializer. An instance registers with FbSerializerProvider on class
 * initialization. serialize adds braces or writes null, and serializeFields writes the pair.
 */
package com.facebook.groups.feed.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGroupInformationGraphQLModels_GroupPurposesInformationModelSerializer extends JsonSerializer<FetchGroupInformationGraphQLModels$GroupPurposesInformationModel> {
  static {
    FbSerializerProvider.register(FetchGroupInformationGraphQLModels$GroupPurposesInformationModel.class, new FetchGroupInformationGraphQLModels_GroupPurposesInformationModelSerializer());
  }

  @Override
  public void serialize(FetchGroupInformationGraphQLModels$GroupPurposesInformationModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs on every call, before the null check.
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
   * No braces here, so callers can merge this pair into an object they have already opened.
   */
  public static void serializeFields(FetchGroupInformationGraphQLModels$GroupPurposesInformationModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "group_purposes", value.groupPurposes);
  }
}
