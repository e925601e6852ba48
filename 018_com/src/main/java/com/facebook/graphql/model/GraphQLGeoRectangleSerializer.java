/*
 * Writes a GraphQLGeoRectangle as a JSON object keyed east, north, south and west. Loading the
 * class registers an instance with FbSerializerProvider. serialize wraps writeFields in start and
 * end object markers. writeFields can also be called alone to write the four keys into an object
 * that is already open.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLGeoRectangleSerializer extends JsonSerializer<GraphQLGeoRectangle> {
  static {
    FbSerializerProvider.register(GraphQLGeoRectangle.class, new GraphQLGeoRectangleSerializer());
  }

  @Override
  public void serialize(GraphQLGeoRectangle value, JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {
    // The provider is prepared before the null check, so this step also runs when the value is
    // null.
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    // A null rectangle is written as JSON null rather than as an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLGeoRectangle value, JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {
    // Each key must match a name in the deserializer's table, or the value will not read back into
    // the same field.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "east", value.getEast());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "north", value.getNorth());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "south", value.getSouth());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "west", value.getWest());
  }
}
