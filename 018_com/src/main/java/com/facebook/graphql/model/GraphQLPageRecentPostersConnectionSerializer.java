/*
 * Writes a GraphQLPageRecentPostersConnection as a JSON object with a single "count" key. The
 * static block registers an instance with FbSerializerProvider when the class loads, so the
 * provider can find this serializer by model class.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLPageRecentPostersConnectionSerializer extends JsonSerializer<GraphQLPageRecentPostersConnection> {
  static {
    FbSerializerProvider.register(GraphQLPageRecentPostersConnection.class, new GraphQLPageRecentPostersConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLPageRecentPostersConnection value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // prepareProvider runs before the null check, so the provider is prepared even when only a
    // null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null value becomes a JSON null, not an empty object.
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    serializeFields(value, jgen, provider);
    jgen.writeEndObject();
  }

  public static void serializeFields(GraphQLPageRecentPostersConnection value, JsonGenerator jgen,
      SerializerProvider provider) throws IOException {
    // The primitive count is boxed so it can go through the generic writeField helper.
    AutoGenJsonHelper.writeField(jgen, provider, "count", Integer.valueOf(value.getCount()));
  }
}
