/*
 * Writes a NodesModel as a JSON object with the keys "id" and "url", and registers itself with
 * FbSerializerProvider when the class is initialized. serialize emits null for a null model and
 * otherwise brackets serializeFields with the object's start and end.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_PostedPhotosModel_NodesModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_PostedPhotosModel_NodesModelSerializer());
  }

  @Override
  public void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Called before the null check, so it runs for null values as well.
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
   * Writes "id" then "url" with no braces, so a direct caller must have an object open. The keys
   * match the two that the NodesModel deserializer maps.
   */
  public static void serializeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$PostedPhotosModel$NodesModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "url", value.url);
  }
}
