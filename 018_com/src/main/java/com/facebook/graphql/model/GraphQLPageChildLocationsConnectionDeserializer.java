/*
 * Registers a deserializer for GraphQLPageChildLocationsConnection and builds its reflective JSON
 * field table for "count" and "nodes". getField answers from this table before deferring to the
 * base class. The model's getJsonFields returns this same map.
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
 * Auto-generated Deserializer for GraphQLPageChildLocationsConnection
 */
public class GraphQLPageChildLocationsConnectionDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLPageChildLocationsConnection.class,
        new GraphQLPageChildLocationsConnectionDeserializer());
  }

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    Map<String, FbJsonField> _jsonFieldMap;
    try {
      _jsonFieldMap = Maps.newHashMap();
      _jsonFieldMap.put("count", FbJsonField.jsonField(
          GraphQLPageChildLocationsConnection.class.getDeclaredField("count")));
      // The extra GraphQLPage.class argument names the element type for items of the nodes list.
      _jsonFieldMap.put("nodes", FbJsonField.jsonField(
          GraphQLPageChildLocationsConnection.class.getDeclaredField("nodes"), GraphQLPage.class));
    } catch (Exception e) {
      // A missing field makes getDeclaredField throw, and Throwables.propagate rethrows it
      // unchecked, which fails class initialization.
      throw Throwables.propagate(e);
    }

    jsonFieldMap = Collections.unmodifiableMap(_jsonFieldMap);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField jsonField = jsonFieldMap.get(fieldName);
    if (jsonField != null) {
      return jsonField;
    }
    return super.getField(fieldName);
  }

  public static Set<String> getJsonFields() {
    Set<String> s = Sets.newHashSet();
    s.addAll(jsonFieldMap.keySet());
    // Base-class names are merged only when that set is not null, and each call builds a new set.
    Set<String> fs = FbJsonDeserializer.getJsonFields();
    if (fs != null) {
      s.addAll(fs);
    }
    return s;
  }

  public GraphQLPageChildLocationsConnectionDeserializer() {
    init(GraphQLPageChildLocationsConnection.class);
  }
}
