/*
 * JSON keys for GraphQLSportsDataMatchData resolve to reflected fields of
 * GeneratedGraphQLSportsDataMatchData through one static, frozen map of thirteen snake_case keys.
 * getField checks that map first and falls back to FbJsonDeserializer, and getJsonFields reports
 * the union of both key sets. The static block registers a shared instance with
 * GlobalAutoGenDeserializerCache before it builds the map, so jsonFields is assigned only at the
 * block's end.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLSportsDataMatchData to the fields of GeneratedGraphQLSportsDataMatchData. Loading the class registers one shared
 * instance.
 */
public class GraphQLSportsDataMatchDataDeserializer extends FbJsonDeserializer {
  /**
   * Holds the same thirteen keys that GraphQLSportsDataMatchDataSerializer writes.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLSportsDataMatchData.class, new GraphQLSportsDataMatchDataDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // Each JSON key is snake_case and each Java name camelCase; for example, away_team_score
      // maps to awayTeamScore. A typo in the Java name only shows up when the class loads.
      fields.put("active_team_with_ball", FbJsonField.jsonField(GeneratedGraphQLSportsDataMatchData.class.getDeclaredField("activeTeamWithBall")));
      fields.put("away_team", FbJsonField.jsonField(GeneratedGraphQLSportsDataMatchData.class.getDeclaredField("awayTeam")));
      fields.put("away_team_score", FbJsonField.jsonField(GeneratedGraphQLSportsDataMatchData.class.getDeclaredField("awayTeamScore")));
      fields.put("clock", FbJsonField.jsonField(GeneratedGraphQLSportsDataMatchData.class.getDeclaredField("clock")));
      fields.put("home_team", FbJsonField.jsonField(GeneratedGraphQLSportsDataMatchData.class.getDeclaredField("homeTeam")));
      fields.put("home_team_score", FbJsonField.jsonField(GeneratedGraphQLSportsDataMatchData.class.getDeclaredField("homeTeamScore")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLSportsDataMatchData.class.getDeclaredField("id")));
      fields.put("scheduled_start_time", FbJsonField.jsonField(GeneratedGraphQLSportsDataMatchData.class.getDeclaredField("scheduledStartTime")));
      fields.put("sports_data_cover_photo", FbJsonField.jsonField(GeneratedGraphQLSportsDataMatchData.class.getDeclaredField("sportsDataCoverPhoto")));
      fields.put("sports_data_fallback_photo", FbJsonField.jsonField(GeneratedGraphQLSportsDataMatchData.class.getDeclaredField("sportsDataFallbackPhoto")));
      fields.put("sports_subtitle", FbJsonField.jsonField(GeneratedGraphQLSportsDataMatchData.class.getDeclaredField("sportsSubtitle")));
      fields.put("status", FbJsonField.jsonField(GeneratedGraphQLSportsDataMatchData.class.getDeclaredField("status")));
      fields.put("status_text", FbJsonField.jsonField(GeneratedGraphQLSportsDataMatchData.class.getDeclaredField("statusText")));
    } catch (Exception e) {
      // Wraps the NoSuchFieldException unchecked, so a missing field stops class initialisation
      // with ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
    // Freezing the map keeps later callers from changing the key table.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // For example, "clock" resolves here, while a key outside the thirteen goes to
    // FbJsonDeserializer.getField.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Hides the static parent method. Each call builds a new HashSet from the thirteen keys plus any
   * non-null parent set, so changing the result leaves jsonFields unchanged.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLSportsDataMatchDataDeserializer() {
    // Binds to GraphQLSportsDataMatchData, the same type the cache registration uses.
    init(GraphQLSportsDataMatchData.class);
  }
}
