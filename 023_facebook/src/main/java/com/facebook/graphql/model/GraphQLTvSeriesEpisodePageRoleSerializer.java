/*
 * Writes a GraphQLTvSeriesEpisodePageRole as a JSON object with the keys id, number, season_number
 * and url, and registers itself with FbObjectMapper when the class is first loaded. serialize
 * handles null and the braces, while writeFields emits the keys in the same names the deserializer
 * maps.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbObjectMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLTvSeriesEpisodePageRoleSerializer extends JsonSerializer<GraphQLTvSeriesEpisodePageRole> {
  static {
    FbObjectMapper.registerSerializer(
        GraphQLTvSeriesEpisodePageRole.class,
        new GraphQLTvSeriesEpisodePageRoleSerializer());
  }

  @Override
  public void serialize(GraphQLTvSeriesEpisodePageRole instance,
      JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null instance becomes JSON null rather than an empty object, so writeFields is never
    // handed null.
    if (instance == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(instance, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  protected void writeFields(GraphQLTvSeriesEpisodePageRole instance,
      JsonGenerator jsonGenerator,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", instance.id);
    // number and seasonNumber are primitive ints, boxed here so they pass through the same
    // object-taking writeField helper as id and url.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "number", Integer.valueOf(instance.number));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "season_number", Integer.valueOf(instance.seasonNumber));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", instance.urlString);
  }
}
