/*
 * Writes one search edge, an EdgesModel, as a JSON object with the single key "node" taken from
 * the model's node field. A static block registers a shared instance with FbSerializerProvider
 * when the class is initialized. serialize passes control to serializeModel. That method prepares
 * the provider, writes null for a null edge, and otherwise wraps serializeFields in object
 * markers. The provider is passed on to the field write.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModel_EdgesModelSerializer extends JsonSerializer<FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel> {
  static {
    // Registration is a side effect of class initialization, so this serializer can be found by
    // model class only after the class has loaded.
    FbSerializerProvider.register(FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel.class, new FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModel_EdgesModelSerializer());
  }

  @Override
  public final void serialize(
      FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel value, JsonGenerator jsonGen, SerializerProvider provider)
      throws IOException, JsonProcessingException {
    serializeModel(value, jsonGen, provider);
  }

  private static void serializeModel(
      FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel value, JsonGenerator jsonGen, SerializerProvider serializerProvider)
      throws IOException, JsonProcessingException {
    // This runs before the null check, so the provider is prepared even for a null edge.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGen.writeNull();
      // A null edge becomes the token null, not an object with a null node.
      return;
    }
    // The object must be open before serializeFields writes "node", because Jackson rejects field
    // names outside an object context.
    jsonGen.writeStartObject();

    serializeFields(value, jsonGen, serializerProvider);

    jsonGen.writeEndObject();
  }

  private static void serializeFields(
      FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel$EdgesModel value, JsonGenerator jsonGen, SerializerProvider serializerProvider)
      throws IOException, JsonProcessingException {
    // This uses the provider-taking overload of writeField, as the fragment serializer does for
    // its fields, and passes it the provider prepared in serializeModel.
    AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "node", value.node);
  }
}
