/*
 * Writes GraphQLFaceBox as a JSON object with the same eight keys GraphQLFaceBoxDeserializer
 * reads; loading the class registers a shared instance with FbSerializerProvider. serialize
 * handles null and the enclosing braces, and writeFields emits the keys in a fixed order between
 * them.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLFaceBox.
 */
public class GraphQLFaceBoxSerializer extends JsonSerializer<GraphQLFaceBox> {
  static {
    FbSerializerProvider.register(GraphQLFaceBox.class, new GraphQLFaceBoxSerializer());
  }

  @Override
  public void serialize(GraphQLFaceBox value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Comes before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Must sit between the start and end calls, since writeFields writes no braces.
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes keys only, so any caller must already have an object open; each key string matches a
   * key in the deserializer's map.
   */
  public static void writeFields(GraphQLFaceBox value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "extent", value.getExtent());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "facebox_center", value.getFaceboxCenter());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "facebox_size", value.getFaceboxSize());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "next_cursor", value.getNextCursor());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "origin", value.getOrigin());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tag_suggestions", value.getTagSuggestions());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tag_text", value.getTagText());
  }
}
