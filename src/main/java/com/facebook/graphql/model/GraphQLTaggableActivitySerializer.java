/*
 * Writes a GraphQLTaggableActivity as a JSON object with seven entries: six preview templates and
 * an id. Loading the class registers one instance with FbSerializerProvider. serialize writes null
 * for a null value; otherwise it opens an object, delegates the entries to writeFields and closes
 * it. The keys are the same strings GraphQLTaggableActivityDeserializer maps, so output uses the
 * names that deserializer expects.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLTaggableActivity.
 */
public class GraphQLTaggableActivitySerializer extends JsonSerializer<GraphQLTaggableActivity> {
  static {
    FbSerializerProvider.register(GraphQLTaggableActivity.class, new GraphQLTaggableActivitySerializer());
  }

  @Override
  public void serialize(GraphQLTaggableActivity value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This runs before the null check, so the provider is set up even when only null is written.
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
   * Writes the pairs in alphabetical key order, so "fifth" comes before "first" and "id" sits
   * between "fourth" and "second". No braces are written, so this can fill an object already
   * opened by the caller. A new template getter needs a line here and a matching key in the
   * deserializer.
   */
  public static void writeFields(GraphQLTaggableActivity value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "fifth_preview_template", value.getFifthPreviewTemplate());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "first_preview_template", value.getFirstPreviewTemplate());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "fourth_preview_template", value.getFourthPreviewTemplate());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "second_preview_template", value.getSecondPreviewTemplate());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sixth_preview_template", value.getSixthPreviewTemplate());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "third_preview_template", value.getThirdPreviewTemplate());
  }
}
