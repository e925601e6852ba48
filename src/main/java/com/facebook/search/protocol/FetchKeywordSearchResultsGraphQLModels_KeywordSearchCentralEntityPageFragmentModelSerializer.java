/*
 * Serializes the page fragment model to a JSON object with eight keys, and registers the
 * serializer with FbSerializerProvider when the class is initialized. serialize writes null for a
 * null model; otherwise it wraps serializeFields in object braces. serializeFields writes each key
 * from its matching field.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModelSerializer());
  }

  @Override
  public void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * It is static and writes no braces, so it can add these keys to an object another writer has
   * already opened. The caller is responsible for the start and end tokens.
   */
  public static void serializeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Keys are written in the order of these calls, with id first and celebrity_basic_info last.
    // Nested values such as coverPhoto and celebrityBasicInfo go through
    // AutoGenJsonHelper.writeField in the same way as the scalar fields.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "does_viewer_like", value.doesViewerLike);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "category_names", value.categoryNames);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cover_photo", value.coverPhoto);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "page_likers", value.pageLikers);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "celebrity_basic_info", value.celebrityBasicInfo);
  }
}
