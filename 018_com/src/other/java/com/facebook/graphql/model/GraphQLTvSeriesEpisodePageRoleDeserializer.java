/*
 * Maps the four JSON keys of GraphQLTvSeriesEpisodePageRole to its reflected fields, and registers
 * a deserializer for the model in GlobalAutoGenDeserializerCache when the class loads. getField
 * looks a key up in JSON_FIELDS first and falls back to the parent lookup only on a miss. The
 * model's getJsonFields returns this same map.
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

public class GraphQLTvSeriesEpisodePageRoleDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> JSON_FIELDS;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLTvSeriesEpisodePageRole.class, new GraphQLTvSeriesEpisodePageRoleDeserializer());
    Map map;
    try {
          map = Maps.newHashMap();
          map.put("id", FbJsonField.jsonField(GraphQLTvSeriesEpisodePageRole.class.getDeclaredField("id")));
          map.put("number", FbJsonField.jsonField(GraphQLTvSeriesEpisodePageRole.class.getDeclaredField("number")));
          // The snake_case key "season_number" binds to the field seasonNumber, and "url" binds to
          // urlString. These field-name strings must be updated whenever a field is renamed, or
          // class initialization fails.
          map.put("season_number", FbJsonField.jsonField(GraphQLTvSeriesEpisodePageRole.class.getDeclaredField("seasonNumber")));
          map.put("url", FbJsonField.jsonField(GraphQLTvSeriesEpisodePageRole.class.getDeclaredField("urlString")));
        } catch (Exception e) { throw Throwables.propagate(e); }
    // The unmodifiable view stops callers of this public map from adding or removing keys.
    JSON_FIELDS = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String field) {
    FbJsonField resultField = JSON_FIELDS.get(field);
    if (resultField == null) { resultField = super.getField(field); }
    return resultField;
  }
  public static Set<String> getJsonFields() { 
    Set<String> result = Sets.newHashSet(); 
    // Returns a fresh mutable set of this class's keys plus any parent keys, so changing the
    // result leaves JSON_FIELDS untouched.
    for (String s: JSON_FIELDS.keySet()) { result.add(s); }
    Set<String> parentFields = com.facebook.common.json.FbJsonDeserializer.getJsonFields();
    if (parentFields != null) { result.addAll(parentFields); }
    return result; 
  }
  public GraphQLTvSeriesEpisodePageRoleDeserializer() {
    init(GraphQLTvSeriesEpisodePageRole.class);
  }
}
