/*
 * Writes the page role set as JSON by emitting each of its five roles under the same keys the
 * deserializer reads. Loading the class registers the serializer with the provider.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLPageRoleSetSerializer extends JsonSerializer<GraphQLPageRoleSet> {

  static {
    // Runs once when the class loads, so the model can be serialized through FbSerializerProvider
    // only after this class has been loaded.
    FbSerializerProvider.register(GraphQLPageRoleSet.class, new GraphQLPageRoleSetSerializer());
  }

  @Override
  public void serialize(
      GraphQLPageRoleSet model,
      JsonGenerator jgen,
      SerializerProvider serializerProvider)
      throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    // A null model is written as a JSON null instead of an empty object.
    if (model == null) {
      jgen.writeNull();
      return;
    }

    jgen.writeStartObject();
    GraphQLPageRoleSetSerializer.writeFields(model, jgen, serializerProvider);
    jgen.writeEndObject();

  }

  /**
   * Writes only the five key-value entries and no braces, so the caller must already have opened
   * an object to put them in.
   */
  public static void writeFields(
      com.facebook.graphql.model.GraphQLPageRoleSet model,
      JsonGenerator jgen,
      SerializerProvider serializerProvider)
      throws IOException {
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "movie", model.getMovie());
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "team_sport_game", model.getTeamSportGame());
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "tv_airable", model.getTvAirable());
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "tv_program", model.getTvProgram());
    AutoGenJsonHelper.writeField(jgen, serializerProvider, "tv_series_episode", model.getTvSeriesEpisode());
  }
}
