/*
 * Writes a GraphQLFeedbackContext as a JSON object holding the single pair "read_likelihood". This
 * is the same key its deserializer maps, so the output reads back in. A null value becomes JSON
 * null.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLFeedbackContext.
 */
public class GraphQLFeedbackContextSerializer extends JsonSerializer<GraphQLFeedbackContext> {
  static {
    FbSerializerProvider.register(GraphQLFeedbackContext.class, new GraphQLFeedbackContextSerializer());
  }

  @Override
  public void serialize(GraphQLFeedbackContext value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This is prepared before the null check, so every call goes through it.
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
   * Emits pairs only; serialize supplies the surrounding braces, so any other writer calling this
   * directly must open the object itself.
   */
  public static void writeFields(GraphQLFeedbackContext value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "read_likelihood", value.getReadLikelihood());
  }
}
