/*
 * Writes a fallback photo model as a JSON object with the one key uri, or as JSON null for a null
 * model. At class load the static block registers one instance with FbSerializerProvider for the
 * model class. serialize delegates to writeModel, which prepares the provider and then brackets
 * writeFields with start and end object tokens.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataFallbackPhotoModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel> {
  static {
    // One stateless instance is enough, because serialize only calls static methods.
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataFallbackPhotoModelSerializer());
  }

  @Override
  public final void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeModel(model, jsonGenerator, serializerProvider);
  }

  private static void writeModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This happens ahead of the null check, so a null model still prepares the provider.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel model, JsonGenerator jsonGenerator) throws IOException {
    // The key uri matches the key that the fallback photo deserializer maps to the same field, so
    // changing one without the other breaks that pairing.
    AutoGenJsonHelper.writeField(jsonGenerator, "uri", model.uri);
  }
}
