/*
 * Writes a video result edge as a JSON object with sort_key, cursor, node and tracking_token in
 * that order, and registers with FbSerializerProvider at class load. These four keys are the same
 * four that the edge deserializer maps.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGraphSearchFeedDataGraphQLModels_VideoSearchResultModel_ResultsModel_EdgesModelSerializer extends JsonSerializer<FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel> {
  static {
    FbSerializerProvider.register(FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel.class, new FetchGraphSearchFeedDataGraphQLModels_VideoSearchResultModel_ResultsModel_EdgesModelSerializer());
  }

  @Override
  public void serialize(FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null writes JSON null and skips the fields.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes fields only, and the caller owns the enclosing braces. Unlike the post edge serializer,
   * it writes no result_decoration.
   */
  public static void serializeFields(FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel$ResultsModel$EdgesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "sort_key", value.sortKey);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cursor", value.cursor);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "node", value.node);
    // This is the last key written. A field added here also needs a matching entry in the
    // deserializer map before that key can be read.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "tracking_token", value.trackingToken);
  }
}
