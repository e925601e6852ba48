/*
 * Writes a GraphQLTaggableActivityIcon as a JSON object with four entries. Loading the class
 * registers one instance with FbSerializerProvider. serialize writes null for a null value,
 * otherwise opens an object, lets writeFields fill it and closes it.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLTaggableActivityIcon.
 */
public class GraphQLTaggableActivityIconSerializer extends JsonSerializer<GraphQLTaggableActivityIcon> {
  static {
    FbSerializerProvider.register(GraphQLTaggableActivityIcon.class, new GraphQLTaggableActivityIconSerializer());
  }

  @Override
  public void serialize(GraphQLTaggableActivityIcon value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This runs before the null check, so the provider is prepared even for a null value.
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
   * Emits the pairs without braces, so it can also fill an object opened elsewhere. The keys, in
   * alphabetical order, are the same four strings the deserializer maps, and each is paired with
   * its getter.
   */
  public static void writeFields(GraphQLTaggableActivityIcon value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "all_terms", value.getAllTerms());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "icon_image_large", value.getIconImageLarge());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image", value.getImage());
  }
}
