/*
 * Writes a snippet sentence as a JSON object with the single entry "text", the key its
 * deserializer reads. One instance is registered with FbSerializerProvider on class
 * initialization. serialize writes null for a null sentence and otherwise brackets serializeFields
 * with start-object and end-object calls.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_ResultDecorationModel_OrderedSnippetsModel_SentenceModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel> {
  static {
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel.class, new FetchKeywordSearchResultsGraphQLModels_ModuleResultEdgeModel_ResultDecorationModel_OrderedSnippetsModel_SentenceModelSerializer());
  }

  @Override
  public void serialize(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Happens ahead of the null check, so null sentences go through it too.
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
   * Emits only the entry, no braces; a direct caller must have an object open on the generator.
   */
  public static void serializeFields(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$OrderedSnippetsModel$SentenceModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
  }
}
