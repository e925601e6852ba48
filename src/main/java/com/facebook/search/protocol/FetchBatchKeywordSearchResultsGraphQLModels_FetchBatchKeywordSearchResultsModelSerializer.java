/*
 * Writes the batch keyword search root model as a JSON object with a single filtered_query member,
 * or as a JSON null for a null value. Loading the class registers an instance with the serializer
 * provider.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModelSerializer extends JsonSerializer<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel> {
  static {
    FbSerializerProvider.register(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel.class, new FetchBatchKeywordSearchResultsGraphQLModels_FetchBatchKeywordSearchResultsModelSerializer());
  }

  @Override
  public void serialize(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // serializeFields writes only the members, so the start-object and end-object calls around it
    // must stay paired.
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Uses the snake_case key that the deserializer maps back to filteredQuery.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "filtered_query", value.filteredQuery);
  }
}
