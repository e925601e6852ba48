/*
 * Writes a FetchLiveConversationStoryGraphQLModel to JSON through Jackson. The static block
 * registers one shared instance with FbSerializerProvider for that model class. serialize hands
 * off to serializeModel, which prepares the provider and writes a JSON null for a null model. For
 * any other model it brackets writeFields with start-object and end-object tokens.
 */
package com.facebook.search.protocol.livefeed;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLiveConversationStoryGraphQLModels_FetchLiveConversationStoryGraphQLModelSerializer extends JsonSerializer<FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel> {
  static {
    // Runs once, when the class loads.
    FbSerializerProvider.register(FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel.class, new FetchLiveConversationStoryGraphQLModels_FetchLiveConversationStoryGraphQLModelSerializer());
  }

  @Override
  public final void serialize(FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel value, JsonGenerator jgen, SerializerProvider provider)
    throws IOException, JsonProcessingException {
    serializeModel(value, jgen, provider);
  }

  private static void serializeModel(FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel model,
      JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jgen.writeNull();
      return;
    }

    jgen.writeStartObject();
    writeFields(model, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  private static void writeFields(FetchLiveConversationStoryGraphQLModels$FetchLiveConversationStoryGraphQLModel model,
      JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // Keys are emitted in call order, id then results; results also receives the provider, which
    // id does not.
    AutoGenJsonHelper.writeField(jgen, "id", model.getId());
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "results", model.getResults());
  }
}
