/*
 * Writes a mutual-friends connection as a JSON object with count, nodes and page_info keys, and
 * registers itself for that type when the class loads. serialize handles null and the object
 * braces, while serializeFields writes only the members, so it can also be called to add them into
 * an object opened elsewhere.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLMutualFriendsConnectionSerializer extends JsonSerializer<GraphQLMutualFriendsConnection> {
  static {
    FbSerializerProvider.register(GraphQLMutualFriendsConnection.class, new GraphQLMutualFriendsConnectionSerializer());
  }
  @Override
  public void serialize(final GraphQLMutualFriendsConnection value, final JsonGenerator jgen, final SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null value becomes JSON null instead of an empty object.
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  public static void serializeFields(final GraphQLMutualFriendsConnection value, final JsonGenerator jgen, final SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "count", value.getCount());
    AutoGenJsonHelper.writeField(jgen, provider, "nodes", value.getNodes());
    AutoGenJsonHelper.writeField(jgen, provider, "page_info", value.getPageInfo());
  }

}
