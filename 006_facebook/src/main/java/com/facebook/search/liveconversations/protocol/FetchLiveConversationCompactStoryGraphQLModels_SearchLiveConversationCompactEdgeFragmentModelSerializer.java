/*
 * Writes a search edge fragment model as a JSON object with two keys, "edges" from the edges field
 * and "page_info" from pageInfo. A static block registers a shared instance with
 * FbSerializerProvider at class initialization. serialize forwards to serializeModel. That method
 * writes null for a null model; otherwise it opens an object, calls serializeFields, and closes
 * the object. Unlike the single-string-field serializers, this one passes the provider down to
 * serializeFields.
 */
package com.facebook.search.liveconversations.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModelSerializer extends JsonSerializer<FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel> {
  static {
    // The instance is registered once, when the class is initialized, and is reused for every
    // model of this type.
    FbSerializerProvider.register(FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel.class, new FetchLiveConversationCompactStoryGraphQLModels_SearchLiveConversationCompactEdgeFragmentModelSerializer());
  }

  @Override
  public final void serialize(
      FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel value, JsonGenerator jsonGen, SerializerProvider provider)
      throws IOException, JsonProcessingException {
    serializeModel(value, jsonGen, provider);
  }

  private static void serializeModel(
      FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel value, JsonGenerator jsonGen, SerializerProvider serializerProvider)
      throws IOException, JsonProcessingException {
    // The provider is prepared before the null check. serializeFields later receives this same
    // provider.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGen.writeNull();
      // A null model produces a bare null without braces, so neither key appears.
      return;
    }
    jsonGen.writeStartObject();

    // The provider is forwarded because both fields are written with the writeField overload that
    // takes a provider.
    serializeFields(value, jsonGen, serializerProvider);

    jsonGen.writeEndObject();
  }

  private static void serializeFields(
      FetchLiveConversationCompactStoryGraphQLModels$SearchLiveConversationCompactEdgeFragmentModel value, JsonGenerator jsonGen, SerializerProvider serializerProvider)
      throws IOException, JsonProcessingException {
    // The keys are written in call order, so the output lists "edges" before "page_info".
    // Reordering these two lines changes the key order in the JSON.
    AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "edges", value.edges);
    // The JSON key is "page_info", while the Java field read is pageInfo. The key is a literal
    // here, not derived from the field name.
    AutoGenJsonHelper.writeField(jsonGen, serializerProvider, "page_info", value.pageInfo);
  }
}
