/*
 * Writes a GraphQLGraphSearchConnectedFriendsEdge as a JSON object with a single "node" key.
 * Loading the class registers an instance with FbSerializerProvider. serialize adds the null
 * handling and object markers around writeFields.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLGraphSearchConnectedFriendsEdgeSerializer extends JsonSerializer<GraphQLGraphSearchConnectedFriendsEdge> {
  static {
    FbSerializerProvider.register(GraphQLGraphSearchConnectedFriendsEdge.class, new GraphQLGraphSearchConnectedFriendsEdgeSerializer());
  }

  @Override
  public void serialize(GraphQLGraphSearchConnectedFriendsEdge value, JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so this step also runs when the value is
    // null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    // A null edge becomes JSON null rather than an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLGraphSearchConnectedFriendsEdge value, JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {
    // The helper is given the node even when it is null; the user object itself is written by its
    // own registered serializer.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", value.getNode());
  }
}
