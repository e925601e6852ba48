/*
 * Writes a GraphQLWithTagsConnection as a JSON object with a single nodes field, and registers
 * itself with FbSerializerProvider when the class is initialized.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLWithTagsConnectionSerializer extends JsonSerializer<GraphQLWithTagsConnection> {

  @Override
  public void serialize(
      GraphQLWithTagsConnection value,
      JsonGenerator jgen,
      SerializerProvider serializerProvider)
      throws IOException {
    // Prepares the provider even when the value is null, before anything is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    // serializeFields writes no braces, so the same field can also be added to an object opened
    // elsewhere.
    serializeFields(value, jgen, serializerProvider);
    jgen.writeEndObject();
  }

  public static void serializeFields(
      GraphQLWithTagsConnection value,
      JsonGenerator jgen,
      SerializerProvider serializerProvider)
      throws IOException {
    AutoGenJsonHelper.writeField(
        jgen,
        serializerProvider,
        "nodes",
        value.getNodes());
  }

  static {
    // Runs once, when this class is first initialized, so the registration exists only from then
    // on.
    FbSerializerProvider.register(
        GraphQLWithTagsConnection.class,
        new GraphQLWithTagsConnectionSerializer());
  }

}
