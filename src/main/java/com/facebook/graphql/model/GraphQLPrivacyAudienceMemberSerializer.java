/*
 * Writes GraphQLPrivacyAudienceMember as a JSON object with the keys id, name and __type__, the
 * same keys its deserializer reads. serialize handles null and the braces, while writeFields emits
 * only the key/value pairs, so it can be reused inside an object the caller already opened.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLPrivacyAudienceMember.
 */
public class GraphQLPrivacyAudienceMemberSerializer extends JsonSerializer<GraphQLPrivacyAudienceMember> {
  static {
    FbSerializerProvider.register(GraphQLPrivacyAudienceMember.class, new GraphQLPrivacyAudienceMemberSerializer());
  }

  @Override
  public void serialize(GraphQLPrivacyAudienceMember value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only null is written.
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
   * Emits no braces: the caller must already have started an object, and the three keys always go
   * out in this order.
   */
  public static void writeFields(GraphQLPrivacyAudienceMember value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", value.getName());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", value.getObjectType());
  }
}
