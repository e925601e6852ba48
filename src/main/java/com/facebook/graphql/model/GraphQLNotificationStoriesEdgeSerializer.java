/*
 * Writes a GraphQLNotificationStoriesEdge as a JSON object with the keys cursor and node, in that
 * order. Loading the class registers an instance with FbSerializerProvider. serialize handles null
 * and the braces, and writeFields writes the keys.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLNotificationStoriesEdge.
 */
public class GraphQLNotificationStoriesEdgeSerializer extends JsonSerializer<GraphQLNotificationStoriesEdge> {
  static {
    FbSerializerProvider.register(GraphQLNotificationStoriesEdge.class, new GraphQLNotificationStoriesEdgeSerializer());
  }

  @Override
  public void serialize(GraphQLNotificationStoriesEdge value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      // A null edge becomes JSON null, not an empty object.
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * It writes no braces, so a caller may put these keys into an object it has already opened.
   */
  public static void writeFields(GraphQLNotificationStoriesEdge value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "cursor", value.getCursor());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", value.getNode());
  }
}
