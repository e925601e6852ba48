/*
 * Serializes a GraphQLHomeWallpapersConnection into a JSON object that has just one key, "nodes".
 * When the class loads, its static block registers an instance with FbSerializerProvider.
 * serialize prepares the provider, handles a null model, and otherwise places writeFields between
 * the object start and end markers.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLHomeWallpapersConnectionSerializer extends JsonSerializer<GraphQLHomeWallpapersConnection> {
  static {
    FbSerializerProvider.register(GraphQLHomeWallpapersConnection.class, new GraphQLHomeWallpapersConnectionSerializer());
  }

  @Override
  public void serialize(GraphQLHomeWallpapersConnection model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model is written as a bare JSON null, so no object markers are written and
    // writeFields is never reached.
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the keys and no braces, so the caller must already have opened an object, as
   * serialize does.
   */
  public static void writeFields(GraphQLHomeWallpapersConnection model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", model.getNodes());
  }
}
