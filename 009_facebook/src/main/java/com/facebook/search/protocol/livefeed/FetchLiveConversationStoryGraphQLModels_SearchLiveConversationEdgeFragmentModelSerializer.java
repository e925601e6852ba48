/*
 * Serializes a SearchLiveConversationEdgeFragmentModel into a JSON object with Jackson. Loading
 * the class registers one shared instance with FbSerializerProvider. serialize delegates to
 * serializeModel, which prepares the provider and turns a null model into JSON null. For any other
 * model it writes the start token, then the fields from writeFields, then the end token.
 */
package com.facebook.search.protocol.livefeed;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModelSerializer extends JsonSerializer<FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel> {
  static {
    // Done once per class load.
    FbSerializerProvider.register(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel.class, new FetchLiveConversationStoryGraphQLModels_SearchLiveConversationEdgeFragmentModelSerializer());
  }

  @Override
  public final void serialize(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel value, JsonGenerator jgen, SerializerProvider provider)
    throws IOException, JsonProcessingException {
    serializeModel(value, jgen, provider);
  }

  private static void serializeModel(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel model,
      JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // No fields are read from a null model; the output is a bare null rather than an empty object.
    if (model == null) {
      jgen.writeNull();
      return;
    }

    jgen.writeStartObject();
    writeFields(model, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  private static void writeFields(FetchLiveConversationStoryGraphQLModels$SearchLiveConversationEdgeFragmentModel model,
      JsonGenerator jgen, SerializerProvider serializerProvider) throws IOException {
    // edges is written before page_info, and both pass the provider along.
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "edges", model.getEdges());
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "page_info", model.getPageInfo());
  }
}
