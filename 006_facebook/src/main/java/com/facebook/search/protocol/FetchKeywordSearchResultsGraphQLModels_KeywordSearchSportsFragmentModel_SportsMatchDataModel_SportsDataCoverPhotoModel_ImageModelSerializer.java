/*
 * Writes an image model as a JSON object whose only key is uri, or as JSON null when the model is
 * null. At class load the static block registers one instance with FbSerializerProvider for the
 * model class. serialize hands every call to writeModel, which prepares the provider, writes the
 * object tokens and has writeFields fill in the key.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataCoverPhotoModel_ImageModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataCoverPhotoModel_ImageModelSerializer());
  }

  @Override
  public final void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeModel(model, jsonGenerator, serializerProvider);
  }

  private static void writeModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This comes before the null check, so null input also prepares the provider.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    // writeFields runs between these two tokens; swapping the order would emit a field outside any
    // object.
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel$ImageModel model, JsonGenerator jsonGenerator) throws IOException {
    // Uses the overload without the provider, the same one the cover photo serializer uses for id.
    AutoGenJsonHelper.writeField(jsonGenerator, "uri", model.uri);
  }
}
