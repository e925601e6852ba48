/*
 * Writes a GraphQLGraphSearchResultDecoration as a JSON object and registers itself with
 * FbSerializerProvider on class load. serialize handles null and the enclosing braces. writeFields
 * emits the four snippet entries through AutoGenJsonHelper in a fixed order.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLGraphSearchResultDecoration.
 */
public class GraphQLGraphSearchResultDecorationSerializer extends JsonSerializer<GraphQLGraphSearchResultDecoration> {
  static {
    FbSerializerProvider.register(GraphQLGraphSearchResultDecoration.class, new GraphQLGraphSearchResultDecorationSerializer());
  }

  @Override
  public void serialize(GraphQLGraphSearchResultDecoration value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null decoration becomes JSON null with no braces, so writeFields never receives null from
    // this path.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Emits lineage_snippets, ordered_snippets, social_snippet and summary_snippet in that order,
   * read through getters. It opens no object itself, so the caller must.
   */
  public static void writeFields(GraphQLGraphSearchResultDecoration value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "lineage_snippets", value.getLineageSnippets());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "ordered_snippets", value.getOrderedSnippets());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "social_snippet", value.getSocialSnippet());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "summary_snippet", value.getSummarySnippet());
  }
}
