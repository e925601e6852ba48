/*
 * Writes a GraphQLMovieToGenreConnection as a JSON object with a single "nodes" key, and registers
 * itself with FbSerializerProvider when the class loads. A null value becomes JSON null. Otherwise
 * writeFields runs between the start and end object markers, and it can also be called directly
 * for an object that is already open.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for GraphQLMovieToGenreConnection
 */
public class GraphQLMovieToGenreConnectionSerializer extends JsonSerializer<GraphQLMovieToGenreConnection> {
  @Override
  public void serialize(GraphQLMovieToGenreConnection value, JsonGenerator jgen,
      SerializerProvider provider)
      throws IOException {

    // Called before the null check, so it runs on every call.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(value, jgen, provider);
    jgen.writeEndObject();
  }


  public static void writeFields(GraphQLMovieToGenreConnection
      value, JsonGenerator jgen, SerializerProvider provider)
      throws IOException {

    AutoGenJsonHelper.writeField(jgen, provider, "nodes", value.getNodes());

  }

  static {
    FbSerializerProvider.register(GraphQLMovieToGenreConnection.class, new GraphQLMovieToGenreConnectionSerializer());
  }
}
