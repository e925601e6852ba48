/*
 * Writes the edge as a JSON object with the keys has_access_token_expired, is_enabled and node,
 * matching the deserializer's keys. serialize wraps writeFields in object markers, and writeFields
 * can also be called directly to write into an object already open.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLLockedFeedSubscribedSourceAppsEdge.
 */
public class GraphQLLockedFeedSubscribedSourceAppsEdgeSerializer extends JsonSerializer<GraphQLLockedFeedSubscribedSourceAppsEdge> {
  static {
    FbSerializerProvider.register(GraphQLLockedFeedSubscribedSourceAppsEdge.class, new GraphQLLockedFeedSubscribedSourceAppsEdgeSerializer());
  }

  @Override
  public void serialize(GraphQLLockedFeedSubscribedSourceAppsEdge value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Prepared before the null check, so this also runs when the value is null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null edge is written as JSON null, not {}.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces of its own. Keys are written in the order of these calls; node is handed to
   * writeField as a nested value.
   */
  public static void writeFields(GraphQLLockedFeedSubscribedSourceAppsEdge value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "has_access_token_expired", value.getHasAccessTokenExpired());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "is_enabled", value.getIsEnabled());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node", value.getNode());
  }
}
