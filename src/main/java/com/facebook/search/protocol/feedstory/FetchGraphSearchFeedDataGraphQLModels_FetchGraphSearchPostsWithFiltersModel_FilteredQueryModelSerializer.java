/*
 * Turns a posts FilteredQueryModel into a JSON object and registers itself with
 * FbSerializerProvider at class load; serialize handles null and the braces, while serializeFields
 * writes the six keys.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGraphSearchFeedDataGraphQLModels_FetchGraphSearchPostsWithFiltersModel_FilteredQueryModelSerializer extends JsonSerializer<FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel> {
  static {
    FbSerializerProvider.register(FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel.class, new FetchGraphSearchFeedDataGraphQLModels_FetchGraphSearchPostsWithFiltersModel_FilteredQueryModelSerializer());
  }

  @Override
  public void serialize(FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes the JSON literal null, with no braces.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // The fields land between the braces, so the output looks like {"query_title": ..., ...}.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchGraphSearchFeedDataGraphQLModels$FetchGraphSearchPostsWithFiltersModel$FilteredQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Keys come out in call order: query_title, results, id, query_function, session_id, then
    // search_result_style_list; writeField receives each value as it is, nested models and the
    // list included.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "query_title", value.queryTitle);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "results", value.results);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "query_function", value.queryFunction);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "session_id", value.sessionId);
    // Adding a field here without a matching key in the deserializer's table would leave that key
    // unread on the way back.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "search_result_style_list", value.searchResultStyleList);
  }
}
