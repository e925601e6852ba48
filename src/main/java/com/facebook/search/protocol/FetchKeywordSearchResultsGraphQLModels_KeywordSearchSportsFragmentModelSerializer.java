/*
 * Writes a KeywordSearchSportsFragmentModel as one JSON object with the keys "id", "name",
 * "posted_photos" and "sports_match_data", and registers itself with FbSerializerProvider at class
 * load. serialize writes null for a null model and otherwise wraps serializeFields in braces.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModelSerializer());
  }

  @Override
  public void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs ahead of the null check, so it is called for every value, null or not.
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
   * Keys are written in this fixed order, and each matches one of the four keys the sports
   * deserializer maps, so adding a field means updating both classes.
   */
  public static void serializeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "posted_photos", value.postedPhotos);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "sports_match_data", value.sportsMatchData);
  }
}
