/*
 * Writes a GraphQLGraphSearchConnectedFriendsConnection as a JSON object with "count" and "edges"
 * keys. Loading the class registers an instance with FbSerializerProvider. serialize handles null
 * and the object markers, while writeFields writes only the two keys.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLGraphSearchConnectedFriendsConnectionSerializer extends JsonSerializer<GraphQLGraphSearchConnectedFriendsConnection> {
  static {
    FbSerializerProvider.register(GraphQLGraphSearchConnectedFriendsConnection.class, new GraphQLGraphSearchConnectedFriendsConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLGraphSearchConnectedFriendsConnection value, JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so this step also runs for a null value.
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    // A null connection becomes JSON null, not an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLGraphSearchConnectedFriendsConnection value, JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {
    // The count is always written, even when it is 0.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", value.getCount());
    // The edge list is handed to the helper as a whole, and each edge is written through its own
    // registered serializer.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "edges", value.getEdges());
  }
}
