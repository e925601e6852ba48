/*
 * Writes an ImageModel as a JSON object holding one key, "uri", and registers itself for that
 * model type when the class is initialized. serialize handles the null case and the enclosing
 * braces, and serializeFields writes only the key-value pair inside them.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityUserFragmentModel_CoverPhotoModel_PhotoModel_ImageModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$CoverPhotoModel$PhotoModel$ImageModel> {
  static {
    // The static block runs once, when the class is first initialized, so this mapping exists only
    // after something has loaded this class.
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$CoverPhotoModel$PhotoModel$ImageModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityUserFragmentModel_CoverPhotoModel_PhotoModel_ImageModelSerializer());
  }

  @Override
  public void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$CoverPhotoModel$PhotoModel$ImageModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only a JSON null is
    // written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$CoverPhotoModel$PhotoModel$ImageModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "uri", value.uri);
  }
}
