/*
 * Writes a result decoration model as a JSON object with "match_words", "ordered_snippets" and
 * "snippet_source", the same keys its deserializer reads. One instance is registered with
 * FbSerializerProvider on class initialization. serialize handles null and the braces and leaves
 * the entries to serializeFields.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_ResultDecorationModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel.class, new FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_ResultDecorationModelSerializer());
  }

  @Override
  public void serialize(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null decoration is written as JSON null, so no braces or entries appear.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces, so a direct caller needs an object already open; entries come out in this
   * order.
   */
  public static void serializeFields(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "match_words", value.matchWords);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "ordered_snippets", value.orderedSnippets);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "snippet_source", value.snippetSource);
  }
}
