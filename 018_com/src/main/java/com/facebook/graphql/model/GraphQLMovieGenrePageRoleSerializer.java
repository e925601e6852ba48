/*
 * Writes a GraphQLMovieGenrePageRole as a JSON object with id and url keys, reading the values
 * through the model's getters. Loading the class registers one instance with FbSerializerProvider.
 * A null model is written as a JSON null.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLMovieGenrePageRoleSerializer extends JsonSerializer<GraphQLMovieGenrePageRole> {
  static {
    FbSerializerProvider.register(GraphQLMovieGenrePageRole.class, new GraphQLMovieGenrePageRoleSerializer());
  }
  
  @Override
  public void serialize(GraphQLMovieGenrePageRole model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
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
  
  /**
   * Writes only the pairs, with no braces, so an object must already be open.
   */
  public static void serializeFields(GraphQLMovieGenrePageRole model, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
      throws IOException {
    // These keys match the ones in the deserializer's table, so output can be read back.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", model.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", model.getUrl());
  }
}
