/*
 * Registers a serializer for the filtered query's title at class load. It writes the title as
 * {"text": ...}, or as JSON null for a null title.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModel_QueryTitleModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel.class, new FetchKeywordSearchResultsGraphQLModels_FetchKeywordSearchResultsModel_FilteredQueryModel_QueryTitleModelSerializer());
  }

  @Override
  public void serialize(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs first, even for a null value.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // Braces are written here and only the pair inside by serializeFields, which can be reused for
    // an object already opened.
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchKeywordSearchResultsGraphQLModels$FetchKeywordSearchResultsModel$FilteredQueryModel$QueryTitleModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The key text is the one the deserializer maps, so the output reads back into the same field.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
  }
}
