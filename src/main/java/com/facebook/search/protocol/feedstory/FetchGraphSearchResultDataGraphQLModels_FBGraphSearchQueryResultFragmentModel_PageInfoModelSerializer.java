/*
 * Registers a JSON serializer for the page info model when the class loads, and writes it as an
 * object with "has_next_page" and then "end_cursor". A null model is written as JSON null;
 * serializeFields writes only the two fields, so another serializer can place them inside an
 * object it has opened.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_PageInfoModelSerializer extends JsonSerializer<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel> {
  static {
    FbSerializerProvider.register(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel.class, new FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_PageInfoModelSerializer());
  }

  @Override
  public void serialize(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null returns early, after the provider is prepared, and produces null rather than an empty
    // object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * The model is read without a null check, so callers must pass a non-null value.
   */
  public static void serializeFields(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$PageInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "has_next_page", value.hasNextPage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "end_cursor", value.endCursor);
  }
}
