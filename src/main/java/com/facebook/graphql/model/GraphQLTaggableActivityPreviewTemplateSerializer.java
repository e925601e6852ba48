/*
 * Writes a GraphQLTaggableActivityPreviewTemplate as a JSON object with its template string and
 * tokens. Loading the class registers one instance with FbSerializerProvider. serialize handles
 * null and the braces, and writeFields writes the two entries.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLTaggableActivityPreviewTemplate.
 */
public class GraphQLTaggableActivityPreviewTemplateSerializer extends JsonSerializer<GraphQLTaggableActivityPreviewTemplate> {
  static {
    FbSerializerProvider.register(GraphQLTaggableActivityPreviewTemplate.class, new GraphQLTaggableActivityPreviewTemplateSerializer());
  }

  @Override
  public void serialize(GraphQLTaggableActivityPreviewTemplate value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This runs ahead of the null check, so the provider is prepared for null values as well.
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
   * Writes "template_string" then "template_tokens" without braces, so it can also fill an object
   * opened by another caller. The keys match those the deserializer maps.
   */
  public static void writeFields(GraphQLTaggableActivityPreviewTemplate value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "template_string", value.getTemplateString());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "template_tokens", value.getTemplateTokens());
  }
}
