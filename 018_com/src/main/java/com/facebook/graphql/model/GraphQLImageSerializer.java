/*
 * Writes a GraphQLImage as a JSON object with the keys height, name, scale, uri and width. When
 * the class loads, an instance is registered with FbSerializerProvider. serialize prepares the
 * provider, writes null for a null model, and otherwise places writeFields between the object
 * start and end markers.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLImageSerializer extends JsonSerializer<GraphQLImage> {
  static {
    FbSerializerProvider.register(GraphQLImage.class, new GraphQLImageSerializer());
  }

  @Override
  public void serialize(GraphQLImage model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model yields a JSON null and no object markers, because writeFields would call
    // getters on it.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLImage model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The keys and their order match the deserializer's map. "uri" is read through getUriString,
    // which pairs with the uriString field on the reading side.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "height", model.getHeight());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", model.getName());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "scale", model.getScale());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "uri", model.getUriString());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "width", model.getWidth());
  }
}
