/*
 * Writes a post search result edge as a JSON object with five keys, and registers itself with
 * FbSerializerProvider for that edge type when the class is initialised. serialize handles null
 * and the object braces, and serializeFields writes the keys in a fixed order.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGraphSearchFeedDataGraphQLModels_PostSearchResultModel_ResultsModel_EdgesModelSerializer extends JsonSerializer<FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel> {
  static {
    // Runs once at class load, so the provider only knows this serializer after something has
    // loaded the class.
    FbSerializerProvider.register(FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel.class, new FetchGraphSearchFeedDataGraphQLModels_PostSearchResultModel_ResultsModel_EdgesModelSerializer());
  }

  @Override
  public void serialize(FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null edge becomes a JSON null rather than an empty object, and serializeFields is skipped.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes keys only, without braces, so the caller must already have an object open; the order of
   * these calls is the key order in the output.
   */
  public static void serializeFields(FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel$ResultsModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "sort_key", value.sortKey);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cursor", value.cursor);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "node", value.node);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "result_decoration", value.resultDecoration);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tracking_token", value.trackingToken);
  }
}
