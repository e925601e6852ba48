/*
 * Writes a video search result as a JSON object that holds only the results key, and registers
 * itself with FbSerializerProvider at class load.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGraphSearchFeedDataGraphQLModels_VideoSearchResultModelSerializer extends JsonSerializer<FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel> {
  static {
    FbSerializerProvider.register(FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel.class, new FetchGraphSearchFeedDataGraphQLModels_VideoSearchResultModelSerializer());
  }

  @Override
  public void serialize(FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null input writes JSON null and returns before any braces are opened.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Adds no braces, so it only works inside an object the caller has already started.
   */
  public static void serializeFields(FetchGraphSearchFeedDataGraphQLModels$VideoSearchResultModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // results is passed as is, and any nested conversion is left to AutoGenJsonHelper and the
    // provider.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "results", value.results);
  }
}
