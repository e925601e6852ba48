package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Registers itself with FbSerializerProvider when the class loads.
 */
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
      SerializerProvider provider) {
    AutoGenJsonHelper.init(provider);
    // A null value takes a separate path and writes no fields.
    if (value == null) {
      jgen.h();
      return;
    }
    jgen.f();
    writeFields(value, jgen, provider);
    jgen.g();
  }

  public static void writeFields(
      GraphQLFriendsYouMayInviteConnection value,
      JsonGenerator jgen,
      SerializerProvider provider) {
    // count is always written, even when 0; nodes is passed as is and may be null.
    AutoGenJsonHelper.writeField(jgen, provider, "count", Integer.valueOf(value.getCount()));
    AutoGenJsonHelper.writeField(jgen, provider, "nodes", value.getNodes());
  }
}
