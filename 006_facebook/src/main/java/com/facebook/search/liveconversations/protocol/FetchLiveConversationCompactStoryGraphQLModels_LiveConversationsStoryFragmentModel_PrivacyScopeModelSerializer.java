/*
 * Serializes a privacy scope model into a JSON object with the one key "type", taken from the
 * model's type field. A static block registers a shared instance with FbSerializerProvider at
 * class initialization. Jackson's serialize call is forwarded to serializeModel. That method
 * prepares the provider, emits null for a null model, and otherwise writes an object whose body
 * comes from serializeFields.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_PrivacyScopeModelSerializer extends JsonSerializer<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel> {
  static {
    // The registration happens as a side effect of class initialization, so the lookup by model
    // class works only after this class has been loaded.
    FbSerializerProvider.register(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel.class, new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_PrivacyScopeModelSerializer());
  }

  @Override
  public final void serialize(
      FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel value, JsonGenerator jsonGen, SerializerProvider provider)
      throws IOException, JsonProcessingException {
    serializeModel(value, jsonGen, provider);
  }

  private static void serializeModel(
      FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel value, JsonGenerator jsonGen, SerializerProvider serializerProvider)
      throws IOException, JsonProcessingException {
    // The provider is prepared before the null check, so this happens on every call.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGen.writeNull();
      // No object markers are written for a null model; the output is the single token null.
      return;
    }
    // The start marker must come before the field write, because Jackson cannot write a named
    // field outside an object.
    jsonGen.writeStartObject();

    serializeFields(value, jsonGen);

    jsonGen.writeEndObject();
  }

  private static void serializeFields(
      FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$PrivacyScopeModel value, JsonGenerator jsonGen)
      throws IOException, JsonProcessingException {
    // The key string is written exactly as given, so it must match whatever key the reader expects
    // for this field.
    AutoGenJsonHelper.writeField(jsonGen, "type", value.type);
  }
}
