/*
 * Writes GraphQLNotificationStoriesDelta as JSON: loading the class registers an instance with
 * FbSerializerProvider, serialize handles null and the object braces, and writeFields emits the
 * three fields.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for GraphQLNotificationStoriesDelta
 */
public class GraphQLNotificationStoriesDeltaSerializer extends JsonSerializer<GraphQLNotificationStoriesDelta> {
  static {
    FbSerializerProvider.register(GraphQLNotificationStoriesDelta.class, new GraphQLNotificationStoriesDeltaSerializer());
  }

  public GraphQLNotificationStoriesDeltaSerializer() {
  }

  @Override
  public void serialize(
      GraphQLNotificationStoriesDelta value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared even when the value is null and only
    // JSON null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    if (value == null) {
      jg.writeNull();
      return;
    }

    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  public static void writeFields(
      GraphQLNotificationStoriesDelta value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    // Keys are written in this fixed order with no braces, so a caller must already have opened
    // the object.
    AutoGenJsonHelper.writeField(jg, serializerProvider, "modified_edge", value.getModifiedEdge());
    AutoGenJsonHelper.writeField(jg, serializerProvider, "removed", value.getRemoved());
    AutoGenJsonHelper.writeField(jg, serializerProvider, "unchanged", value.getUnchanged());
  }
}
