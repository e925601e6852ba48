/*
 * Writes a GraphQLLikedProfilesConnection as a JSON object with the keys count, edges, nodes and
 * page_info, or as JSON null for a null value. The static block registers one instance with
 * FbSerializerProvider when the class is initialized. serialize wraps serializeFields in
 * start-object and end-object calls.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLLikedProfilesConnectionSerializer extends JsonSerializer<GraphQLLikedProfilesConnection> {

  static {
    FbSerializerProvider.register(GraphQLLikedProfilesConnection.class, new GraphQLLikedProfilesConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLLikedProfilesConnection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so it happens for null values too.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes keys only, so the caller must already have an open JSON object, as serialize does.
   */
  public static void serializeFields(GraphQLLikedProfilesConnection instance, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The int count is boxed with Integer.valueOf before it is passed to writeField.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(instance.getCount()));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", instance.getEdges());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", instance.getNodes());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "page_info", instance.getPageInfo());
  }
}
