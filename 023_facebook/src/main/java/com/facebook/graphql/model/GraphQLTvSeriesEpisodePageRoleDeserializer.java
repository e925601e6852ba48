/*
 * Reads a GraphQLTvSeriesEpisodePageRole from JSON. A static block registers an instance in
 * GlobalAutoGenDeserializerCache and builds an unmodifiable table from four JSON keys to fields of
 * the generated base class. getField looks a key up there before falling back to the parent
 * deserializer, and getJsonFields merges both key sets.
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
  /**
   * Keyed by JSON name; assigned once in the static block and read-only afterwards.
   */
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(
        GraphQLTvSeriesEpisodePageRole.class,
        new GraphQLTvSeriesEpisodePageRoleDeserializer());

    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // Fields come from the Generated base class because getDeclaredField does not search
      // superclasses; any lookup failure is rethrown unchecked and stops class initialization.
      map.put("id", FbJsonField.jsonField(GeneratedGraphQLTvSeriesEpisodePageRole.class.getDeclaredField("id")));
      map.put("number", FbJsonField.jsonField(GeneratedGraphQLTvSeriesEpisodePageRole.class.getDeclaredField("number")));
      // Snake-case JSON keys map to camel-case fields: season_number fills seasonNumber, and url
      // fills urlString.
      map.put("season_number", FbJsonField.jsonField(GeneratedGraphQLTvSeriesEpisodePageRole.class.getDeclaredField("seasonNumber")));
      map.put("url", FbJsonField.jsonField(GeneratedGraphQLTvSeriesEpisodePageRole.class.getDeclaredField("urlString")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // The local table takes precedence; for example, number resolves here and the parent is
    // consulted only for keys outside these four.
    FbJsonField result = jsonFieldMap.get(fieldName);
    if (result == null) {
      result = super.getField(fieldName);
    }

    return result;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());

    // A null set from the parent counts as no extra keys; the result is a new set, so callers may
    // change it without touching jsonFieldMap.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }

    return fields;
  }

  public GraphQLTvSeriesEpisodePageRoleDeserializer() {
    // Binds this instance to the model class, including the instance created in the static block.
    init(GraphQLTvSeriesEpisodePageRole.class);
  }
}
