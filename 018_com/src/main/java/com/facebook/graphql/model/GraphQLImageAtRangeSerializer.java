/*
 * Writes a GraphQLImageAtRange as a JSON object with the keys entity_with_image, length and
 * offset. When the class loads, an instance is registered with FbSerializerProvider. serialize
 * prepares the provider, turns a null model into JSON null, and otherwise places writeFields
 * between the object start and end markers.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLImageAtRangeSerializer extends JsonSerializer<GraphQLImageAtRange> {
  static {
    FbSerializerProvider.register(GraphQLImageAtRange.class, new GraphQLImageAtRangeSerializer());
  }

  @Override
  public void serialize(GraphQLImageAtRange model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // Returns early on null so that writeFields never calls getters on a missing model.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLImageAtRange model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The keys match the deserializer's map exactly, so output written here can be read back by
    // GraphQLImageAtRangeDeserializer.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "entity_with_image", model.getEntityWithImage());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "length", model.getLength());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "offset", model.getOffset());
  }
}
