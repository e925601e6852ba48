/*
 * Writes an EdgesModel as a JSON object holding its node. A static block registers one shared
 * instance with FbSerializerProvider when the class loads. serialize forwards to serializeModel,
 * which readies the provider first and emits JSON null for a null model. For any other model it
 * writes start-object, the fields, then end-object.
 */
package com.facebook.search.protocol.livefeed;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModel_EdgesModelSerializer extends JsonSerializer<FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel> {
  static {
    FbSerializerProvider.register(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel.class, new FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModel_EdgesModelSerializer());
  }

  @Override
  public final void serialize(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel value, JsonGenerator jgen, SerializerProvider provider)
    throws IOException, JsonProcessingException {
    serializeModel(value, jgen, provider);
  }

  private static void serializeModel(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel model,
      JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // Happens even for a null model, before anything is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // An edge that is null is written as null, not as {}.
    if (model == null) {
      jgen.writeNull();
      return;
    }

    jgen.writeStartObject();
    writeFields(model, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  private static void writeFields(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel$EdgesModel model,
      JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // node is the only field; the provider is passed along for writing it.
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "node", model.getNode());
  }
}
