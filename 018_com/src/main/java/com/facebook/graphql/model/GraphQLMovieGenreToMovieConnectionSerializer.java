/*
 * Writes a GraphQLMovieGenreToMovieConnection as a JSON object with count and nodes keys. Loading
 * the class registers one instance with FbSerializerProvider. serialize writes a JSON null for a
 * null model, and otherwise wraps serializeFields in object start and end markers.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLMovieGenreToMovieConnectionSerializer extends JsonSerializer<GraphQLMovieGenreToMovieConnection> {
  static {
    FbSerializerProvider.register(GraphQLMovieGenreToMovieConnection.class, new GraphQLMovieGenreToMovieConnectionSerializer());
  }
  
  @Override
  public void serialize(GraphQLMovieGenreToMovieConnection model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
      throws IOException {
    // Prepared before the null check, so both paths have it.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (model == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(model, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }
  
  public static void serializeFields(GraphQLMovieGenreToMovieConnection model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
      throws IOException {
    // The int count is boxed with Integer.valueOf before it is passed to writeField.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "count", Integer.valueOf(model.getCount()));
    // nodes may be null on an instance built with the no-arg constructor.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "nodes", model.getNodes());
  }
}
