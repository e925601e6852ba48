/*
 * Writes the search result fragment model as a JSON object with edges followed by page_info. A
 * static block registers the serializer with FbSerializerProvider, and serialize hands the members
 * to serializeFields between the object's braces.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModelSerializer extends JsonSerializer<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel> {
  static {
    FbSerializerProvider.register(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel.class, new FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModelSerializer());
  }

  @Override
  public void serialize(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Preparation happens first, even for a null value, which is then written as a JSON null.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Reads the model's fields directly, not through getters. Renaming either field means changing
   * both this method and the deserializer's table.
   */
  public static void serializeFields(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "edges", value.edges);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_info", value.pageInfo);
  }
}
