/*
 * Writes a celebrity's child entry as a JSON object with "id", "name" and "url". A static block
 * registers one instance with FbSerializerProvider. serialize writes null for a null model;
 * otherwise it opens an object, delegates to serializeFields and closes the object.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModel_ChildrenModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModel_ChildrenModelSerializer());
  }

  @Override
  public void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared on every call, ahead of the null check.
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
   * Writes bare key/value pairs in the order id, name, url. Because it is public and static,
   * callers that already have an open object can write these keys into it. Calling it with no open
   * object would produce invalid JSON.
   */
  public static void serializeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "url", value.url);
  }
}
