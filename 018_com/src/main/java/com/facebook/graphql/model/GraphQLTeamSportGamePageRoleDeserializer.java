/*
 * Registers a JSON deserializer for the team sport game page role and maps its five JSON keys to
 * model fields by reflection, falling back to the base deserializer for other keys. The map is
 * built once in a static initializer and shared through the model's getJsonFields.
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

/** Deserializer for GraphQLTeamSportGamePageRole */
public class GraphQLTeamSportGamePageRoleDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLTeamSportGamePageRole.class, new GraphQLTeamSportGamePageRoleDeserializer());
  }

  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
    try {
      Map<String, FbJsonField> fieldMap = Maps.newHashMap();
      // Snake-case keys map to camel-case field names, and url maps to urlString. Each name passed
      // to getDeclaredField must match the model's declaration, or class initialization fails.
      fieldMap.put("away_team", FbJsonField.jsonField(GraphQLTeamSportGamePageRole.class.getDeclaredField("awayTeam")));
      fieldMap.put("home_team", FbJsonField.jsonField(GraphQLTeamSportGamePageRole.class.getDeclaredField("homeTeam")));
      fieldMap.put("id", FbJsonField.jsonField(GraphQLTeamSportGamePageRole.class.getDeclaredField("id")));
      fieldMap.put("sports_event", FbJsonField.jsonField(GraphQLTeamSportGamePageRole.class.getDeclaredField("sportsEvent")));
      fieldMap.put("url", FbJsonField.jsonField(GraphQLTeamSportGamePageRole.class.getDeclaredField("urlString")));
      jsonFieldMap = Collections.unmodifiableMap(fieldMap);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Local keys first, then FbJsonDeserializer for anything else.
    FbJsonField result = jsonFieldMap.get(fieldName);
    if (result == null) {
      result = super.getField(fieldName);
    }
    return result;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFieldSet = Sets.newHashSet();
    jsonFieldSet.addAll(jsonFieldMap.keySet());
    // Null base sets are skipped; each call returns a new set holding at least the five local
    // keys.
    Set<String> superSet = FbJsonDeserializer.getJsonFields();
    if (null != superSet) {
      jsonFieldSet.addAll(superSet);
    }
    return jsonFieldSet;
  }

  /** Constructor */
  public GraphQLTeamSportGamePageRoleDeserializer() {
    init(GraphQLTeamSportGamePageRole.class);
  }

}
