/*
 * Writes a GraphQLEntityCardActionLink to JSON. Initializing the class registers an instance with
 * FbSerializerProvider. serialize writes null for a null value and otherwise wraps writeFields in
 * object braces; writeFields emits application, deep_link_urls, store_id and title in that order,
 * with no braces of its own.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLEntityCardActionLinkSerializer extends JsonSerializer<GraphQLEntityCardActionLink> {
  static {
    FbSerializerProvider.register(GraphQLEntityCardActionLink.class, new GraphQLEntityCardActionLinkSerializer());
  }

  @Override
  public void serialize(GraphQLEntityCardActionLink value, JsonGenerator jgen, SerializerProvider provider)
      throws IOException, JsonProcessingException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null link becomes a JSON null, not an empty object.
    if (value == null) {
      jgen.writeNull();
      return;
    }

    // bracket
    jgen.writeStartObject();

    writeFields(value, jgen, provider);

    jgen.writeEndObject();
  }

  public static void writeFields(GraphQLEntityCardActionLink value, JsonGenerator jgen, SerializerProvider provider)
      throws IOException {
    AutoGenJsonHelper.writeField(jgen, provider, "application", value.getApplication());
    // The key is deep_link_urls, matching the deserializer's table, though the getter is named
    // getDeepLinkUrls.
    AutoGenJsonHelper.writeField(jgen, provider, "deep_link_urls", value.getDeepLinkUrls());
    AutoGenJsonHelper.writeField(jgen, provider, "store_id", value.getStoreId());
    AutoGenJsonHelper.writeField(jgen, provider, "title", value.getTitle());

  }
}
