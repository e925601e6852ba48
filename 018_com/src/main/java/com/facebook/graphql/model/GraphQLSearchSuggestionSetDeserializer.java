/*
 * Lets the shared deserializer base fill a suggestion set by reflection, using a one-entry map
 * from the JSON key suggestions to the model's suggestions field. A static block registers an
 * instance in the global cache and builds that read-only map, which the model also returns from
 * getJsonFields.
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

public class GraphQLSearchSuggestionSetDeserializer extends FbJsonDeserializer {

  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLSearchSuggestionSet.class, new GraphQLSearchSuggestionSetDeserializer());
    // A missing field makes getDeclaredField throw; the exception is propagated unchecked and
    // class initialization fails.
    try {
      Map<String, FbJsonField> map = Maps.newHashMap();
      map.put("suggestions", FbJsonField.jsonField(GraphQLSearchSuggestionSet.class.getDeclaredField("suggestions")));
      jsonFieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String jsonField) {
    // Keys known to this class win; any other key is left to the base deserializer.
    FbJsonField result = jsonFieldMap.get(jsonField);
    if (result != null) {
      return result;
    }
    return super.getField(jsonField);
  }

  /**
   * Returns a fresh mutable set each time, so callers may change it without touching the shared
   * map.
   */
  public static Set<String> getJsonFields() {
    Set<String> result = Sets.newHashSet();
    result.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      result.addAll(superFields);
    }
    return result;
  }

  public GraphQLSearchSuggestionSetDeserializer() {
    init(GraphQLSearchSuggestionSet.class);
  }
}
