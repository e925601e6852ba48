/*
 * Writes the cover photo model as a JSON object with a single key, photo. Loading the class
 * registers an instance with FbSerializerProvider. serialize passes the model to writeModel.
 * writeModel prepares the provider, writes JSON null if the model is null, and otherwise opens an
 * object. It then lets writeFields write the photo value through the overload that takes the
 * provider, and closes the object.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModelSerializer());
  }

  public final void serialize(
      FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    writeModel(value, jsonGenerator, provider);
  }

  private static void writeModel(
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes a bare JSON null, not an empty object. For example, a missing cover
    // photo is written as null rather than {}.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider goes along with the photo value. id in the photo serializer and uri in the
    // image serializer are written without it.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "photo", model.photo);
  }
}
