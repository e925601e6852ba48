/*
 * Writes a GraphQLInfoRequestFieldsConnection as a JSON object with a nodes key and a
 * profile_requestable_field key. serialize brackets the object around writeFields.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLInfoRequestFieldsConnection.
 */
public class GraphQLInfoRequestFieldsConnectionSerializer extends JsonSerializer<GraphQLInfoRequestFieldsConnection> {
  static {
    FbSerializerProvider.register(GraphQLInfoRequestFieldsConnection.class, new GraphQLInfoRequestFieldsConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLInfoRequestFieldsConnection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs ahead of the null check, so the provider is prepared even when the connection is null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Static and without braces, so another serializer can write these two pairs into an object it
   * already has open.
   */
  public static void writeFields(GraphQLInfoRequestFieldsConnection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Each value, whether a list or a single object, is handed to AutoGenJsonHelper.writeField
    // along with the provider.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", value.getNodes());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_requestable_field", value.getProfileRequestableField());
  }
}
