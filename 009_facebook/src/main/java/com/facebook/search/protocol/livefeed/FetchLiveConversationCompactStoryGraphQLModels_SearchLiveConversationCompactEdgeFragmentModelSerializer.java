/*
 * Writes a SearchLiveConversationCompactEdgeFragmentModel as a JSON object holding "edges" and
 * then "page_info", or as JSON null for a null model. Loading the class registers an instance with
 * FbSerializerProvider. serialize passes to writeModel, which prepares the provider, opens the
 * object and calls writeFields, this time handing the provider along as well.
 */
package com.facebook.search.protocol.livefeed;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModelSerializer extends JsonSerializer<FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel> {
  static {
    // Happens once when the class loads; the serializer has no instance state, so a single
    // instance is shared.
    FbSerializerProvider.register(com.facebook.search.protocol.livefeed.FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel.class, new FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModelSerializer());
  }

  /**
   * Forwards to the static writeModel without extra work.
   */
  public final void serialize(FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel value, JsonGenerator jgen, SerializerProvider provider)
    throws IOException, JsonProcessingException {
    writeModel(value, jgen, provider);
  }

  private static void writeModel(FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel model, JsonGenerator jgen, SerializerProvider provider)
    throws IOException, JsonProcessingException {
    // Runs before the null branch, so the provider is ready on both paths.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model produces only jgen.writeNull().
    if (model == null) {
      jgen.writeNull();
      return;
    }
    // Field output sits between jgen.writeStartObject() and jgen.writeEndObject().
    jgen.writeStartObject();
    // Unlike the single-field serializers here, the provider is forwarded so the nested values can
    // be written through it.
    writeFields(model, jgen, provider);
    jgen.writeEndObject();
  }

  private static void writeFields(FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel model, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {
    // Keys are written in a fixed order, "edges" first and "page_info" second, each using the
    // overload of writeField that takes the provider.
    AutoGenJsonHelper.writeField(jgen,provider, "edges", model.getEdges());
    AutoGenJsonHelper.writeField(jgen,provider,"page_info", model.getPageInfo());
  }
}
