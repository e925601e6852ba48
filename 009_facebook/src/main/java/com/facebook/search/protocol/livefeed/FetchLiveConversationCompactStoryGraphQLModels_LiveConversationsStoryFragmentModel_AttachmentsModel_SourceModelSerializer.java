/*
 * Writes an AttachmentsModel SourceModel as a JSON object with one "text" entry, or as JSON null
 * when the model is null. Loading the class registers an instance with FbSerializerProvider.
 * Jackson then calls serialize, which hands off to the static writeModel, and writeModel wraps the
 * object around writeFields.
 */
package com.facebook.search.protocol.livefeed;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModel_SourceModelSerializer extends JsonSerializer<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel> {
  static {
    // Registration happens once, when the class loads; the serializer has no fields, so this one
    // instance serves every call.
    FbSerializerProvider.register(com.facebook.search.protocol.livefeed.FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel.class, new FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModel_SourceModelSerializer());
  }

  /**
   * Holds no logic of its own; all work goes to the static writeModel.
   */
  public final void serialize(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel value, JsonGenerator jgen, SerializerProvider provider)
    throws IOException, JsonProcessingException {
    writeModel(value, jgen, provider);
  }

  private static void writeModel(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel model, JsonGenerator jgen, SerializerProvider provider)
    throws IOException, JsonProcessingException {
    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model produces only jgen.writeNull() and no field output.
    if (model == null) {
      jgen.writeNull();
      return;
    }
    // The model's fields go between jgen.writeStartObject() and jgen.writeEndObject().
    jgen.writeStartObject();
    writeFields(model, jgen);
    jgen.writeEndObject();
  }

  private static void writeFields(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel model, JsonGenerator jgen) throws IOException, JsonProcessingException {
    // The key is the literal "text" and the value is whatever getText() returns, written by
    // AutoGenJsonHelper.writeField without the provider.
    AutoGenJsonHelper.writeField(jgen,"text", model.getText());
  }
}
