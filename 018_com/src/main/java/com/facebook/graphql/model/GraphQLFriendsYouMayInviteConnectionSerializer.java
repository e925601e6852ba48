/*
 * Writes a GraphQLFriendsYouMayInviteConnection as a JSON object of count and nodes, and registers
 * itself with FbSerializerProvider when this class is first initialized.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLFriendsYouMayInviteConnectionSerializer
    extends JsonSerializer<GraphQLFriendsYouMayInviteConnection> {

  static {
    FbSerializerProvider.register(GraphQLFriendsYouMayInviteConnection.class,
        new GraphQLFriendsYouMayInviteConnectionSerializer());
  }

  @Override
  public void serialize(
      GraphQLFriendsYouMayInviteConnection value,
      JsonGenerator jgen,
      SerializerProvider provider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    // writeFields emits the two fields without braces, which this method supplies around it.
    writeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  public static void writeFields(
      GraphQLFriendsYouMayInviteConnection value,
      JsonGenerator jgen,
      SerializerProvider provider) throws IOException {
    // count is boxed for writeField, and it is written before nodes.
    AutoGenJsonHelper.writeField(jgen, provider, "count", Integer.valueOf(value.getCount()));
    AutoGenJsonHelper.writeField(jgen, provider, "nodes", value.getNodes());
  }
}
