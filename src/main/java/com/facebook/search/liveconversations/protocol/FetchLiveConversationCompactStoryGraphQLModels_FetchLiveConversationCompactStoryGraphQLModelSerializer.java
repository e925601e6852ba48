/*
 * Writes FetchLiveConversationCompactStoryGraphQLModel as a JSON object; loading the class
 * registers an instance with FbSerializerProvider. serialize puts the object braces around
 * serializeFields, which emits the "id" entry and then the "results" entry.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLiveConversationCompactStoryGraphQLModels_FetchLiveConversationCompactStoryGraphQLModelSerializer extends JsonSerializer<FetchLiveConversationCompactStoryGraphQLModels$FetchLiveConversationCompactStoryGraphQLModel> {
  static {
    FbSerializerProvider.register(FetchLiveConversationCompactStoryGraphQLModels$FetchLiveConversationCompactStoryGraphQLModel.class, new FetchLiveConversationCompactStoryGraphQLModels_FetchLiveConversationCompactStoryGraphQLModelSerializer());
  }

  @Override
  public void serialize(FetchLiveConversationCompactStoryGraphQLModels$FetchLiveConversationCompactStoryGraphQLModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before anything is written, including in the null case.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes the JSON literal null, with no braces.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Public and static so a caller that has already opened an object can append these two entries
   * without extra braces, e.g. giving {"id":…,"results":…} inside serialize.
   */
  public static void serializeFields(FetchLiveConversationCompactStoryGraphQLModels$FetchLiveConversationCompactStoryGraphQLModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "results", value.results);
  }
}
