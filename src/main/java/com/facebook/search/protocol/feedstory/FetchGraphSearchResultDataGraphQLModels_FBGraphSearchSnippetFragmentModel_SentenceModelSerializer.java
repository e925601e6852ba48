/*
 * Registers a JSON serializer for the sentence model when the class loads, and writes it as an
 * object holding only "text", or as JSON null for a null model. The static serializeFields writes
 * just the key, so an enclosing serializer can embed it in an object it has opened.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGraphSearchResultDataGraphQLModels_FBGraphSearchSnippetFragmentModel_SentenceModelSerializer extends JsonSerializer<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$SentenceModel> {
  static {
    FbSerializerProvider.register(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$SentenceModel.class, new FetchGraphSearchResultDataGraphQLModels_FBGraphSearchSnippetFragmentModel_SentenceModelSerializer());
  }

  @Override
  public void serialize(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$SentenceModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // Null returns early, so no empty object is written.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Reads value.text without a null check, so callers must pass a non-null model and manage the
   * braces.
   */
  public static void serializeFields(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchSnippetFragmentModel$SentenceModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "text", value.text);
  }
}
