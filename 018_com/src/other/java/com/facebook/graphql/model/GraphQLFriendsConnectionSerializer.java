/*
 * Writes a GraphQLFriendsConnection as a JSON object with six keys, using the same names the
 * connection's deserializer map reads, including the snake_case ones. That lets a written object
 * be read back. An instance is registered with FbSerializerProvider when the class loads.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLFriendsConnectionSerializer extends JsonSerializer<GraphQLFriendsConnection> {
  static {
    FbSerializerProvider.register(GraphQLFriendsConnection.class, new GraphQLFriendsConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLFriendsConnection value, JsonGenerator jsonGen, SerializerProvider provider) throws IOException {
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
   * Writes only the pairs and no braces, so a caller can embed them in an object it has already
   * opened. The key order here is the order they appear in the output.
   */
  public static void writeFields(GraphQLFriendsConnection value, JsonGenerator jsonGen, SerializerProvider provider) {
    AutoGenJsonHelper.writeField(jsonGen, provider, "closeFriends", value.getCloseFriends());
    AutoGenJsonHelper.writeField(jsonGen, provider, "count", value.getCount());
    AutoGenJsonHelper.writeField(jsonGen, provider, "edges", value.getEdges());
    AutoGenJsonHelper.writeField(jsonGen, provider, "friends_who_used_contact_importer_count", value.getFriendsWhoUsedContactImporterCount());
    AutoGenJsonHelper.writeField(jsonGen, provider, "nodes", value.getNodes());
    AutoGenJsonHelper.writeField(jsonGen, provider, "page_info", value.getPageInfo());
  }
}
