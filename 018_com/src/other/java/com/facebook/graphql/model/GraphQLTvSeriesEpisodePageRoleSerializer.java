/*
 * Writes a GraphQLTvSeriesEpisodePageRole as a JSON object with the keys "id", "number",
 * "season_number" and "url". The static block registers a single shared instance with
 * FbSerializerProvider when the class loads. serialize prepares the provider, writes JSON null for
 * a null model, and otherwise wraps the output of writeFields in object braces.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class GraphQLTvSeriesEpisodePageRoleSerializer extends JsonSerializer<GraphQLTvSeriesEpisodePageRole> {

  static {
    FbSerializerProvider.register(GraphQLTvSeriesEpisodePageRole.class, new GraphQLTvSeriesEpisodePageRoleSerializer());
  }

  @Override
  public void serialize(GraphQLTvSeriesEpisodePageRole graphQLTvSeriesEpisodePageRole, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (graphQLTvSeriesEpisodePageRole == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    writeFields(graphQLTvSeriesEpisodePageRole, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLTvSeriesEpisodePageRole graphQLTvSeriesEpisodePageRole, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", graphQLTvSeriesEpisodePageRole.getId());
    // The primitive getters are boxed with Integer.valueOf before being passed to writeField, so
    // the value is never null; an unset episode passes 0 here, and so does season_number on the
    // next line.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "number", Integer.valueOf(graphQLTvSeriesEpisodePageRole.getNumber()));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "season_number", Integer.valueOf(graphQLTvSeriesEpisodePageRole.getSeasonNumber()));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", graphQLTvSeriesEpisodePageRole.getUrl());
  }
}
