/*
 * Writes a GraphQLRedirectionInfo as a JSON object with the keys node_id and url, the same keys
 * the deserializer table lists. Loading the class registers one instance with
 * FbSerializerProvider.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLRedirectionInfo.
 */
public class GraphQLRedirectionInfoSerializer extends JsonSerializer<GraphQLRedirectionInfo> {
  static {
    FbSerializerProvider.register(GraphQLRedirectionInfo.class, new GraphQLRedirectionInfoSerializer());
  }

  @Override
  public void serialize(GraphQLRedirectionInfo value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This runs before the null check, so the provider is prepared even when value is null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // writeFields emits only the key/value pairs, so a caller that uses it directly must already
    // have opened an object.
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLRedirectionInfo value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "node_id", value.getNodeId());
    // The JSON key is "url" while the getter is getUrlString.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", value.getUrlString());
  }
}
