/*
 * Writes a GraphQLMoviePageRole as a JSON object with the same six keys the deserializer reads,
 * and registers itself with FbSerializerProvider when the class loads. serialize writes JSON null
 * for a null value and otherwise wraps writeFields in start and end object markers. Because
 * writeFields is public and static, it can also emit the fields into an object that is already
 * open.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer for GraphQLMoviePageRole
 */
public class GraphQLMoviePageRoleSerializer extends JsonSerializer<GraphQLMoviePageRole> {
  @Override
  public void serialize(GraphQLMoviePageRole value, JsonGenerator jgen,
      SerializerProvider provider)
      throws IOException {

    // Runs before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(value, jgen, provider);
    jgen.writeEndObject();
  }


  public static void writeFields(GraphQLMoviePageRole
      value, JsonGenerator jgen, SerializerProvider provider)
      throws IOException {

    AutoGenJsonHelper.writeField(jgen, provider, "directors", value.getDirectors());
    AutoGenJsonHelper.writeField(jgen, provider, "id", value.getId());
    AutoGenJsonHelper.writeField(jgen, provider, "movie_genres", value.getMovieGenres());
    AutoGenJsonHelper.writeField(jgen, provider, "music_contributors", value.getMusicContributors());
    // The value comes from getUrl but goes under the key "url", which the deserializer maps back
    // to the urlString field.
    AutoGenJsonHelper.writeField(jgen, provider, "url", value.getUrl());
    AutoGenJsonHelper.writeField(jgen, provider, "writers", value.getWriters());

  }

  static {
    FbSerializerProvider.register(GraphQLMoviePageRole.class, new GraphQLMoviePageRoleSerializer());
  }
}
