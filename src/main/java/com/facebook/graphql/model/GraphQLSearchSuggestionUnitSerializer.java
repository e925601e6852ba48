/*
 * Serializes a GraphQLSearchSuggestionUnit as an object holding only "id", or as JSON null when
 * the value is null.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLSearchSuggestionUnit.
 */
public class GraphQLSearchSuggestionUnitSerializer extends JsonSerializer<GraphQLSearchSuggestionUnit> {
  static {
    // Registration happens only when this class is loaded, in its static initializer.
    FbSerializerProvider.register(GraphQLSearchSuggestionUnit.class, new GraphQLSearchSuggestionUnitSerializer());
  }

  @Override
  public void serialize(GraphQLSearchSuggestionUnit value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // Being public and static, writeFields can also add these keys to an object that another
    // serializer has opened.
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLSearchSuggestionUnit value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The key matches the one the deserializer maps, so the written key is one it can read back.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
  }
}
