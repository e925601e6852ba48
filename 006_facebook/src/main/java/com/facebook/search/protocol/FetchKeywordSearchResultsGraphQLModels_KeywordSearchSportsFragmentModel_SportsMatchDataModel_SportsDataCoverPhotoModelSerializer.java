/*
 * Writes a cover photo model as a JSON object with id, image and focus, or as JSON null when the
 * model is null. Class loading registers one instance with FbSerializerProvider for the model
 * class. serialize passes straight to writeModel, which prepares the provider and wraps the object
 * tokens around writeFields. Unlike the single-uri serializers here, writeModel also passes the
 * provider down.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataCoverPhotoModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_SportsDataCoverPhotoModelSerializer());
  }

  @Override
  public final void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    writeModel(model, jsonGenerator, serializerProvider);
  }

  private static void writeModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This is done before the null check, so it also runs when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // The provider is passed on because two of the fields are written through the overload that
    // takes it.
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, "id", model.id);
    // image and focus go through the writeField overload that also receives the provider, while id
    // uses the simpler overload.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image", model.image);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "focus", model.focus);
  }
}
