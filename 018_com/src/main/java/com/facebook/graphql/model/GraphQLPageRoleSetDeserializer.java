/*
 * Builds the JSON deserializer for the page role set: loading the class registers an instance in
 * the global cache and fills a fixed map from JSON key to model field. Lookups for keys outside
 * the map fall back to the base deserializer.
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

public class GraphQLPageRoleSetDeserializer extends FbJsonDeserializer {

  public static final Map<String, FbJsonField> jsonFields;
  // Registers this deserializer and maps each JSON key to the model field it fills.
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLPageRoleSet.class, new GraphQLPageRoleSetDeserializer());
    Map<String, FbJsonField> jsonMap;
    try {
      jsonMap = Maps.newHashMap();
      // Fields are found by their Java names, so renaming a field in the model makes
      // getDeclaredField throw NoSuchFieldException here.
      jsonMap.put("movie", FbJsonField.jsonField(GraphQLPageRoleSet.class.getDeclaredField("movie")));
      jsonMap.put("team_sport_game", FbJsonField.jsonField(GraphQLPageRoleSet.class.getDeclaredField("teamSportGame")));
      jsonMap.put("tv_airable", FbJsonField.jsonField(GraphQLPageRoleSet.class.getDeclaredField("tvAirable")));
      jsonMap.put("tv_program", FbJsonField.jsonField(GraphQLPageRoleSet.class.getDeclaredField("tvProgram")));
      jsonMap.put("tv_series_episode", FbJsonField.jsonField(GraphQLPageRoleSet.class.getDeclaredField("tvSeriesEpisode")));
    } catch (Exception e) {
      // Rethrows as unchecked, so class loading fails outright instead of leaving a partly filled
      // map.
      throw Throwables.propagate(e);
    }
    // The unmodifiable wrapper lets the model's getJsonFields hand out this shared map without
    // risk that callers change it.
    jsonFields = Collections.unmodifiableMap(jsonMap);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    // An unknown key such as "title" is not in the map, so the base class decides how to handle
    // it.
    FbJsonField field = jsonFields.get(jsonFieldName);
    return field != null ? field : super.getField(jsonFieldName);
  }

  /**
   * Returns a new mutable set holding this class's five keys plus any keys from the base class. A
   * null base result adds nothing.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFieldsSet = Sets.newHashSet();
    jsonFieldsSet.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFieldsSet.addAll(superFields);
    }
    return jsonFieldsSet;
  }

  public GraphQLPageRoleSetDeserializer() {
    this.init(GraphQLPageRoleSet.class);
  }
}
