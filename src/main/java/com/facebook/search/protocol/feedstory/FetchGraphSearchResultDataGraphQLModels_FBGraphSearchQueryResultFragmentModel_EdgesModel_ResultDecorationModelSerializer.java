/*
 * Registers a JSON serializer for the result decoration model when the class loads, and writes it
 * as one object with four keys, in this order: lineage_snippets, info_snippets, summary_snippet
 * and social_snippet. A null model becomes JSON null; otherwise serialize opens the object, lets
 * serializeFields write the keys, and closes it.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_ResultDecorationModelSerializer extends JsonSerializer<FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$ResultDecorationModel> {
  static {
    FbSerializerProvider.register(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$ResultDecorationModel.class, new FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_ResultDecorationModelSerializer());
  }

  @Override
  public void serialize(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$ResultDecorationModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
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
   * Writes no braces and reads the fields of value unchecked, so the caller must pass a non-null
   * model inside an object it has already opened.
   */
  public static void serializeFields(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$ResultDecorationModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // These keys are snake_case copies of the camelCase fields, and they must match the
    // deserializer's table for a value to survive a round trip.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "lineage_snippets", value.lineageSnippets);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "info_snippets", value.infoSnippets);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "summary_snippet", value.summarySnippet);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "social_snippet", value.socialSnippet);
  }
}
