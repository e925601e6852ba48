/*
 * Writes a GraphQLComposerPromptPrefill as a JSON object holding only its "id", the key the
 * matching deserializer reads, and writes JSON null for a null prefill. writeFields emits the key
 * without braces, so serialize wraps it in start-object and end-object calls.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLComposerPromptPrefill.
 */
public class GraphQLComposerPromptPrefillSerializer extends JsonSerializer<GraphQLComposerPromptPrefill> {
  static {
    FbSerializerProvider.register(GraphQLComposerPromptPrefill.class, new GraphQLComposerPromptPrefillSerializer());
  }

  @Override
  public void serialize(GraphQLComposerPromptPrefill value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so this step happens for null values too.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLComposerPromptPrefill value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
  }
}
