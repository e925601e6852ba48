/*
 * Writes the visibility-sentence model as a JSON object with a single "text" key, and registers
 * the serializer with FbSerializerProvider at class initialization. serialize handles null and the
 * braces, and serializeFields writes the key.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_VisibilitySentenceModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityGroupFragmentModel_VisibilitySentenceModelSerializer());
  }

  @Override
  public void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null input produces JSON null and skips serializeFields, which reads value.text and would
    // otherwise throw a NullPointerException.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Written under the key "text", the same key the visibility-sentence deserializer maps to this
    // field.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
  }
}
