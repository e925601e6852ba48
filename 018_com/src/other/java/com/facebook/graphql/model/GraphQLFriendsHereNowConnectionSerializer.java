/*
 * Writes a GraphQLFriendsHereNowConnection as a JSON object with the single key nodes, the same
 * key its deserializer reads. An instance is registered with FbSerializerProvider when the class
 * loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLFriendsHereNowConnectionSerializer extends JsonSerializer<GraphQLFriendsHereNowConnection> {
  static {
    FbSerializerProvider.register(GraphQLFriendsHereNowConnection.class, new GraphQLFriendsHereNowConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLFriendsHereNowConnection value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null connection produces a JSON null, not an empty object.
    if (value == null) {
      jsonGen.writeNull();
      return;
    }
    jsonGen.writeStartObject();
    writeFields(value, jsonGen, provider);
    jsonGen.writeEndObject();
  }

  /**
   * Writes only the pair and no braces, so a caller can embed it in an object it has already
   * opened.
   */
  public static void writeFields(GraphQLFriendsHereNowConnection value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGen, provider, "nodes", value.getNodes());
  }
}
