/*
 * Writes the image model as a JSON object with the single key uri. Loading the class registers an
 * instance with FbSerializerProvider. serialize forwards to writeModel, which prepares the
 * provider. For a null model it writes JSON null. Otherwise it opens an object, has writeFields
 * write uri, and closes the object. writeFields takes no provider, because its only value goes
 * through the overload that has no provider parameter.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModel_PhotoModel_ImageModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$ImageModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$ImageModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModel_PhotoModel_ImageModelSerializer());
  }

  public final void serialize(
      FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$ImageModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    writeModel(value, jsonGenerator, provider);
  }

  private static void writeModel(
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$ImageModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Preparation runs before the null check, so a null image still reaches this call.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Unlike the cover photo and photo serializers, only the generator is passed here. The
    // serializerProvider is not used past the preparation step.
    writeFields(model, jsonGenerator);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel$ImageModel model, JsonGenerator jsonGenerator) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, "uri", model.uri);
  }
}
