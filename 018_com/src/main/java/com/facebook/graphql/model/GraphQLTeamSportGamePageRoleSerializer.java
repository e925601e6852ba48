/*
 * Writes a team sport game page role as a JSON object of five fields and registers itself with
 * FbSerializerProvider on class load.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/** Serializer for TeamSportGamePageRole */
public class GraphQLTeamSportGamePageRoleSerializer extends JsonSerializer<GraphQLTeamSportGamePageRole>{

  static {
    FbSerializerProvider.register(GraphQLTeamSportGamePageRole.class, new GraphQLTeamSportGamePageRoleSerializer());
  }

  @Override
  public void serialize(
      GraphQLTeamSportGamePageRole value, JsonGenerator jg, SerializerProvider ser)
      throws IOException {
    AutoGenJsonHelper.prepareProvider(ser);
    // Null input produces JSON null with no braces.
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(value, jg, ser);
    jg.writeEndObject();
  }

  /**
   * Static so the fields can be written into an object opened by another writer.
   */
  public static void writeFields(
      GraphQLTeamSportGamePageRole value, JsonGenerator jg, SerializerProvider ser) throws IOException {
    // Keys come out in this order, and url takes its value from getUrl, which returns the
    // urlString field.
    AutoGenJsonHelper.writeField(jg, ser, "away_team", value.getAwayTeam());
    AutoGenJsonHelper.writeField(jg, ser, "home_team", value.getHomeTeam());
    AutoGenJsonHelper.writeField(jg, ser, "id", value.getId());
    AutoGenJsonHelper.writeField(jg, ser, "sports_event", value.getSportsEvent());
    AutoGenJsonHelper.writeField(jg, ser, "url", value.getUrl());
  }

}
