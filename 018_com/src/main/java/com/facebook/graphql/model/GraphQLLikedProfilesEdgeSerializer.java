/*
 * Writes a GraphQLLikedProfilesEdge as a JSON object holding one node key, or as JSON null when
 * the edge itself is null. Registration with FbSerializerProvider happens once in the static
 * block. serialize brackets serializeFields with start-object and end-object calls.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLLikedProfilesEdgeSerializer extends JsonSerializer<GraphQLLikedProfilesEdge> {

  static {
    FbSerializerProvider.register(GraphQLLikedProfilesEdge.class, new GraphQLLikedProfilesEdgeSerializer());
  }

  @Override
  public void serialize(GraphQLLikedProfilesEdge value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Called before the null check, so it also runs for null edges.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void serializeFields(GraphQLLikedProfilesEdge instance, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Writes only the node key, so the caller must already have an open JSON object.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", instance.getNode());
  }
}
