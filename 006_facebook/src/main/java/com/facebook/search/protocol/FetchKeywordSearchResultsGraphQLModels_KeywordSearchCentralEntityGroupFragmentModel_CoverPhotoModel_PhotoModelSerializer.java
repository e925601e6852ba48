/*
 * Writes the photo model as a JSON object with the keys id and image. Loading the class registers
 * an instance with FbSerializerProvider. serialize delegates to writeModel. writeModel prepares
 * the provider and writes JSON null for a null model. Otherwise it opens an object, has
 * writeFields write both keys, and closes the object. The keys come out in the order writeFields
 * lists them.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModel_PhotoModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_CoverPhotoModel_PhotoModelSerializer());
  }

  public final void serialize(
      FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    writeModel(value, jsonGenerator, provider);
  }

  private static void writeModel(
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null photo is written as JSON null, so no id or image keys are written for it.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  private static void writeFields(
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel$PhotoModel model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // id uses the overload without a provider, while image on the next line is written with the
    // provider passed along. Swapping these two lines would swap the key order in the output.
    AutoGenJsonHelper.writeField(jsonGenerator, "id", model.id);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image", model.image);
  }
}
