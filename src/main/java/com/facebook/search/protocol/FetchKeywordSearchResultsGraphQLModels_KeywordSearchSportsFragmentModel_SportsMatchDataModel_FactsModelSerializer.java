/*
 * Writes the facts model as a JSON object with the entries "nodes", "page_info" and "subtitle",
 * matching the keys its deserializer reads. A single instance is registered with
 * FbSerializerProvider when the class is initialized. serialize writes null for a null model;
 * otherwise it opens an object, delegates to serializeFields and closes it.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_FactsModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_FactsModelSerializer());
  }

  @Override
  public void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs even when value is null, ahead of the null check.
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
   * Entries are written in this fixed order with no braces, so a direct caller must already have
   * an object open; pageInfo is emitted under the key "page_info".
   */
  public static void serializeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "nodes", value.nodes);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_info", value.pageInfo);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subtitle", value.subtitle);
  }
}
