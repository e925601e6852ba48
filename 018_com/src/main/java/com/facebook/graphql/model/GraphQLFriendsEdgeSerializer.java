/*
 * Writes a GraphQLFriendsEdge as a JSON object with the keys cursor and node, the same keys its
 * deserializer reads. An instance is registered with FbSerializerProvider when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLFriendsEdgeSerializer extends JsonSerializer<GraphQLFriendsEdge> {
  static {
    FbSerializerProvider.register(GraphQLFriendsEdge.class, new GraphQLFriendsEdgeSerializer());
  }

  @Override
  public void serialize(GraphQLFriendsEdge value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null edge produces a JSON null, not an empty object.
    if (value == null) {
      jsonGen.writeNull();
      return;
    }
    jsonGen.writeStartObject();
    writeFields(value, jsonGen, provider);
    jsonGen.writeEndObject();
  }

  /**
   * Writes only the key-value pairs and no braces, so a caller can put them inside an object it
   * has already opened.
   */
  public static void writeFields(GraphQLFriendsEdge value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGen, provider, "cursor", value.getCursor());
    AutoGenJsonHelper.writeField(jsonGen, provider, "node", value.getNode());
  }
}
