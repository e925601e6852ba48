/*
 * Writes a GraphQLSavedDashboardSection as a JSON object with a single "id" key, the same key the
 * deserializer maps, and writes JSON null for a null value.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLSavedDashboardSection.
 */
public class GraphQLSavedDashboardSectionSerializer extends JsonSerializer<GraphQLSavedDashboardSection> {
  static {
    FbSerializerProvider.register(GraphQLSavedDashboardSection.class, new GraphQLSavedDashboardSectionSerializer());
  }

  @Override
  public void serialize(GraphQLSavedDashboardSection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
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
   * Writes keys only, without braces; a caller must already have opened an object, as serialize
   * does.
   */
  public static void writeFields(GraphQLSavedDashboardSection value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
  }
}
