/*
 * Turns a feedback model into a JSON object with the single key "legacy_api_post_id", taken from
 * the model's legacyApiPostId field. A static block registers one shared instance with
 * FbSerializerProvider when the class is initialized. Jackson calls serialize, which hands
 * straight off to serializeModel. That method writes JSON null for a null model; otherwise it
 * opens an object, lets serializeFields fill it, and closes it.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_FeedbackModelSerializer extends JsonSerializer<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel> {
  static {
    // The static initializer runs once, when the class is initialized, so the serializer is
    // registered before any of its methods can run.
    FbSerializerProvider.register(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel.class, new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_FeedbackModelSerializer());
  }

  @Override
  public final void serialize(
      FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel value, JsonGenerator jsonGen, SerializerProvider provider)
      throws IOException, JsonProcessingException {
    serializeModel(value, jsonGen, provider);
  }

  private static void serializeModel(
      FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel value, JsonGenerator jsonGen, SerializerProvider serializerProvider)
      throws IOException, JsonProcessingException {
    // This is called before the null check, so it runs even when the output is just null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGen.writeNull();
      // Returning here skips both writeStartObject and writeEndObject, so a null model yields a
      // bare null rather than an empty object.
      return;
    }
    // serializeFields must run between writeStartObject and writeEndObject, because Jackson
    // rejects a field name written outside an open object.
    jsonGen.writeStartObject();

    serializeFields(value, jsonGen);

    jsonGen.writeEndObject();
  }

  private static void serializeFields(
      FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel value, JsonGenerator jsonGen)
      throws IOException, JsonProcessingException {
    // The JSON key is a literal here and differs in spelling from the Java field it reads.
    AutoGenJsonHelper.writeField(jsonGen, "legacy_api_post_id", value.legacyApiPostId);
  }
}
