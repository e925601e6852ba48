/*
 * Writes a MessageModel as a JSON object holding just a "text" entry, or as JSON null when given
 * null. An instance is registered with FbSerializerProvider when the class loads. From serialize,
 * control passes to writeModel, which prepares the provider, opens the object, lets writeFields
 * write the entry and closes it.
 */
package com.facebook.search.protocol.livefeed;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_MessageModelSerializer extends JsonSerializer<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel> {
  static {
    // Done once at class load; with no instance fields, the single registered serializer can be
    // shared.
    FbSerializerProvider.register(com.facebook.search.protocol.livefeed.FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel.class, new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_MessageModelSerializer());
  }

  /**
   * Delegates straight to writeModel.
   */
  public final void serialize(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel value, JsonGenerator jgen, SerializerProvider provider)
    throws IOException, JsonProcessingException {
    writeModel(value, jgen, provider);
  }

  private static void writeModel(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel model, JsonGenerator jgen, SerializerProvider provider)
    throws IOException, JsonProcessingException {
    // Called ahead of the null branch, so even a null model prepares the provider.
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

  private static void writeFields(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$MessageModel model, JsonGenerator jgen) throws IOException, JsonProcessingException {
    // Writes the key "text" with the value from getText(); unlike writeModel, this step does not
    // receive the provider.
    AutoGenJsonHelper.writeField(jgen,"text", model.getText());
  }
}
