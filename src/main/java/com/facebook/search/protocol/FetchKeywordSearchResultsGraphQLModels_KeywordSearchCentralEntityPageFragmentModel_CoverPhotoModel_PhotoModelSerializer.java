/*
 * Writes a page cover photo's PhotoModel as a JSON object with the keys "id" and "image". The
 * static block registers one instance with FbSerializerProvider. serialize writes either a JSON
 * null or the object braces, and serializeFields writes the two key-value pairs in between. Those
 * keys are the same ones the matching deserializer maps.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CoverPhotoModel_PhotoModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel> {
  static {
    // Runs once at class initialization. The registered instance keeps no per-call state, so the
    // same object can serve every call.
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CoverPhotoModel_PhotoModelSerializer());
  }

  @Override
  public void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Preparation happens before the null check, so it also runs for null values.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as a JSON null, not as an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the key-value pairs, without braces, and does not check value for null. A null
   * argument therefore fails with NullPointerException at value.id.
   */
  public static void serializeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel$PhotoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Keys are written in this order, "id" then "image". If a field is renamed here, the matching
    // key in the PhotoModel deserializer's map must change as well, or the key no longer lines up.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "image", value.image);
  }
}
