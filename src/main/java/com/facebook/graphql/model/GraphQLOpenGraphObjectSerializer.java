/*
 * Writes a GraphQLOpenGraphObject as a JSON object with five keys: id, image, name, url and
 * __type__, in that order. Loading the class registers an instance with FbSerializerProvider.
 * serialize handles null and the braces, and writeFields writes the keys.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLOpenGraphObject.
 */
public class GraphQLOpenGraphObjectSerializer extends JsonSerializer<GraphQLOpenGraphObject> {
  static {
    FbSerializerProvider.register(GraphQLOpenGraphObject.class, new GraphQLOpenGraphObjectSerializer());
  }

  @Override
  public void serialize(GraphQLOpenGraphObject value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This runs before the null check, so it happens even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      // A null object becomes JSON null, not an empty object.
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * It writes no braces, so a caller may add these keys to an object it has already opened.
   */
  public static void writeFields(GraphQLOpenGraphObject value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image", value.getImage());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", value.getName());
    // The getter is getUrlString but the key is url, matching the key the deserializer maps to
    // urlString.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", value.getUrlString());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", value.getObjectType());
  }
}
