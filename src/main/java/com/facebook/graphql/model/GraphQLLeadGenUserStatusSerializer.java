/*
 * Writes the user status as a JSON object with the single key has_shared_info, which matches the
 * deserializer's key. serialize opens and closes the object around writeFields, which can be
 * called on its own to write into an object that is already open.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLLeadGenUserStatus.
 */
public class GraphQLLeadGenUserStatusSerializer extends JsonSerializer<GraphQLLeadGenUserStatus> {
  static {
    FbSerializerProvider.register(GraphQLLeadGenUserStatus.class, new GraphQLLeadGenUserStatusSerializer());
  }

  @Override
  public void serialize(GraphQLLeadGenUserStatus value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Prepared before the null check, so this runs for null values too.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // Null becomes JSON null rather than {}.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes no braces; the caller must have an object open.
   */
  public static void writeFields(GraphQLLeadGenUserStatus value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "has_shared_info", value.getHasSharedInfo());
  }
}
