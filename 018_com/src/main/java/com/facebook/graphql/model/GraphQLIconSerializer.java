/*
 * Writes a GraphQLIcon as a JSON object with the keys height, name, uri and width. When the class
 * loads, an instance is registered with FbSerializerProvider. serialize prepares the provider,
 * writes null for a null model, and otherwise places writeFields between the object start and end
 * markers.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLIconSerializer extends JsonSerializer<GraphQLIcon> {
  static {
    FbSerializerProvider.register(GraphQLIcon.class, new GraphQLIconSerializer());
  }

  @Override
  public void serialize(GraphQLIcon model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes a JSON null and skips writeFields, because writeFields calls getters on
    // the model.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLIcon model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The order of these calls sets the key order in the output. "uri" takes its value from
    // getUriString, which mirrors the deserializer's mapping of "uri" to uriString.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "height", model.getHeight());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", model.getName());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "uri", model.getUriString());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "width", model.getWidth());
  }
}
