/*
 * Writes a message model as a JSON object with one key, "text", read from the model's text field.
 * Its static block registers a shared instance with FbSerializerProvider, so the serializer
 * becomes available once the class is initialized. serialize passes every call to serializeModel.
 * That method prepares the provider and writes null for a null model; otherwise it wraps
 * serializeFields between object start and end markers.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_MessageModelSerializer extends JsonSerializer<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel> {
  static {
    // The single instance registered here is shared by every serialization of this model type. It
    // keeps no per-call state, so sharing it is fine.
    FbSerializerProvider.register(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel.class, new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_MessageModelSerializer());
  }

  @Override
  public final void serialize(
      FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel value, JsonGenerator jsonGen, SerializerProvider provider)
      throws IOException, JsonProcessingException {
    serializeModel(value, jsonGen, provider);
  }

  private static void serializeModel(
      FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel value, JsonGenerator jsonGen, SerializerProvider serializerProvider)
      throws IOException, JsonProcessingException {
    // This runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGen.writeNull();
      // An early return for null emits no braces, so the caller sees null rather than {}.
      return;
    }
    // The opening marker has to come before serializeFields, because Jackson refuses to write a
    // field name outside an open object.
    jsonGen.writeStartObject();

    serializeFields(value, jsonGen);

    jsonGen.writeEndObject();
  }

  private static void serializeFields(
      FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel value, JsonGenerator jsonGen)
      throws IOException, JsonProcessingException {
    // This is the only key written, so the resulting object has exactly one entry, under "text".
    AutoGenJsonHelper.writeField(jsonGen, "text", value.text);
  }
}
