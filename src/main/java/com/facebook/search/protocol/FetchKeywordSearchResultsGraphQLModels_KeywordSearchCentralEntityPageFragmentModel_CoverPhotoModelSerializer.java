/*
 * Writes a page's cover-photo model as a JSON object with the single key "photo". A static block
 * registers one instance with FbSerializerProvider when the class is initialized. serialize
 * handles the null case and writes the object braces. serializeFields writes the key-value pair
 * between those braces, so a caller that has already opened an object can call serializeFields
 * directly.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CoverPhotoModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel> {
  static {
    // Runs once, when this class is initialized. Until then, FbSerializerProvider has no entry
    // from this class for the cover-photo model.
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CoverPhotoModelSerializer());
  }

  @Override
  public void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so a null value also passes through this
    // step.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as a JSON null, not as an empty object, and no keys are written.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the key-value pair, without braces. It does not check value for null, so a null
   * argument throws NullPointerException when value.photo is read.
   */
  public static void serializeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The nested photo object is handed to the helper together with the provider. For a non-null
    // photo, the provider is where a serializer such as the PhotoModel one below can be found.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "photo", value.photo);
  }
}
