/*
 * Writes a GraphQLTvGenrePageRole as a JSON object holding id and url, or as a JSON null when the
 * value is null. A static block registers the serializer with FbSerializerProvider. serialize
 * writes the braces, and writeFields writes the two keys from the getters.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for {@link GraphQLTvGenrePageRole}
 */
public class GraphQLTvGenrePageRoleSerializer extends JsonSerializer<GraphQLTvGenrePageRole> {
  static {
    FbSerializerProvider.register(GraphQLTvGenrePageRole.class, new GraphQLTvGenrePageRoleSerializer());
  }

  @Override
  public void serialize(GraphQLTvGenrePageRole value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  public static void writeFields(GraphQLTvGenrePageRole value, JsonGenerator jg, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jg, serializerProvider, "id", value.getId());
    // url is read through getUrl, which returns urlString, so the output key matches the
    // deserializer's url entry.
    AutoGenJsonHelper.writeField(jg, serializerProvider, "url", value.getUrl());
  }
}
