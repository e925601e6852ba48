/*
 * Writes a GraphQLGraphSearchResultsConnection as a JSON object and registers itself with
 * FbSerializerProvider when the class loads. serialize wraps writeFields in start-object and
 * end-object calls and writes JSON null for a null connection.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLGraphSearchResultsConnection.
 */
public class GraphQLGraphSearchResultsConnectionSerializer extends JsonSerializer<GraphQLGraphSearchResultsConnection> {
  static {
    FbSerializerProvider.register(GraphQLGraphSearchResultsConnection.class, new GraphQLGraphSearchResultsConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLGraphSearchResultsConnection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so even a null connection goes through AutoGenJsonHelper's
    // provider setup.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes count, edges and page_info in that order from the getters, without braces; value must
   * be non-null.
   */
  public static void writeFields(GraphQLGraphSearchResultsConnection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", value.getCount());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", value.getEdges());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", value.getPageInfo());
  }
}
