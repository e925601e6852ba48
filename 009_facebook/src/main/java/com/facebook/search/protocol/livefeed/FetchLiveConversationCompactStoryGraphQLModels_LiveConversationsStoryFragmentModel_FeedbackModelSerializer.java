/*
 * Turns a FeedbackModel into JSON, writing its legacy API post id under "legacy_api_post_id", or
 * writes JSON null for a null model. Class loading registers an instance with
 * FbSerializerProvider. serialize delegates to writeModel, which prepares the provider, frames the
 * object and calls writeFields for the single entry.
 */
package com.facebook.search.protocol.livefeed;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_FeedbackModelSerializer extends JsonSerializer<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel> {
  static {
    // Runs once at class load; the serializer keeps no state, so the one registered instance can
    // be reused.
    FbSerializerProvider.register(com.facebook.search.protocol.livefeed.FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel.class, new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_FeedbackModelSerializer());
  }

  /**
   * A thin entry point for Jackson; the static writeModel does the work.
   */
  public final void serialize(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel value, JsonGenerator jgen, SerializerProvider provider)
    throws IOException, JsonProcessingException {
    writeModel(value, jgen, provider);
  }

  private static void writeModel(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel model, JsonGenerator jgen, SerializerProvider provider)
    throws IOException, JsonProcessingException {
    // Comes before the null check, so the provider is prepared on every path.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model produces only jgen.writeNull().
    if (model == null) {
      jgen.writeNull();
      return;
    }
    // Field output sits between jgen.writeStartObject() and jgen.writeEndObject().
    jgen.writeStartObject();
    writeFields(model, jgen);
    jgen.writeEndObject();
  }

  private static void writeFields(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$FeedbackModel model, JsonGenerator jgen) throws IOException, JsonProcessingException {
    // The JSON key is snake_case while the getter is camelCase, so renaming the Java field does
    // not change the output key; the provider is not passed here.
    AutoGenJsonHelper.writeField(jgen,"legacy_api_post_id", model.getLegacyApiPostId());
  }
}
