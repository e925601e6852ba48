/*
 * Writes a GraphQLTvGenreToProgramConnection as a JSON object with count and nodes, or as a JSON
 * null for a null value. The serializer registers itself with FbSerializerProvider when the class
 * loads. serialize writes the braces, and writeFields writes the two keys.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for {@link GraphQLTvGenreToProgramConnection}
 */
public class GraphQLTvGenreToProgramConnectionSerializer extends JsonSerializer<GraphQLTvGenreToProgramConnection> {
  static {
    FbSerializerProvider.register(GraphQLTvGenreToProgramConnection.class, new GraphQLTvGenreToProgramConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLTvGenreToProgramConnection value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  public static void writeFields(GraphQLTvGenreToProgramConnection value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // Reads the protected fields directly, which the shared package permits. count is boxed to
    // Integer and is written even when it holds the default 0.
    AutoGenJsonHelper.writeField(jg, serializerProvider, "count", Integer.valueOf(value.count));
    // nodes is passed as it is and is null for an instance built by the no-argument constructor.
    AutoGenJsonHelper.writeField(jg, serializerProvider, "nodes", value.nodes);
  }
}
