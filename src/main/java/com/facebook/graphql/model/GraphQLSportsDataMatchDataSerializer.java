/*
 * Turns a GraphQLSportsDataMatchData into one JSON object holding thirteen snake_case keys, the
 * same keys its deserializer maps. serialize writes null for a null value and otherwise opens the
 * object, delegates to writeFields and closes it. writeFields writes only the name/value pairs,
 * taking each value from a getter on the model, so it can also fill an object opened elsewhere.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLSportsDataMatchData.
 */
public class GraphQLSportsDataMatchDataSerializer extends JsonSerializer<GraphQLSportsDataMatchData> {
  static {
    FbSerializerProvider.register(GraphQLSportsDataMatchData.class, new GraphQLSportsDataMatchDataSerializer());
  }

  @Override
  public void serialize(GraphQLSportsDataMatchData value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // This runs before the null check, so even a null value gets a prepared provider.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null model becomes a bare JSON null, with no braces and no fields.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // writeFields writes no braces, so it has to stay between these two calls.
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Keys follow the same alphabetical order as the deserializer's map; each one pairs a snake_case
   * key with the camelCase getter, e.g. away_team_score with getAwayTeamScore. Adding a field
   * means editing this list and the deserializer's together. A caller must already have an object
   * open.
   */
  public static void writeFields(GraphQLSportsDataMatchData value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "active_team_with_ball", value.getActiveTeamWithBall());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "away_team", value.getAwayTeam());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "away_team_score", value.getAwayTeamScore());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "clock", value.getClock());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "home_team", value.getHomeTeam());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "home_team_score", value.getHomeTeamScore());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "scheduled_start_time", value.getScheduledStartTime());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sports_data_cover_photo", value.getSportsDataCoverPhoto());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sports_data_fallback_photo", value.getSportsDataFallbackPhoto());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "sports_subtitle", value.getSportsSubtitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "status", value.getStatus());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "status_text", value.getStatusText());
  }
}
