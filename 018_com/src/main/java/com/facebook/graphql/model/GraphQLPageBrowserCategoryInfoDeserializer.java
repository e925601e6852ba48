/*
 * Builds the JSON field table used to deserialize GraphQLPageBrowserCategoryInfo, and registers an
 * instance in the global deserializer cache when the class loads. getField answers from the
 * two-entry table for "category" and "name" and falls back to the base deserializer. The static
 * set of field names merges both sources.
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
 * Auto-generated Deserializer for GraphQLPageBrowserCategoryInfo
 */
public class GraphQLPageBrowserCategoryInfoDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLPageBrowserCategoryInfo.class,
        new GraphQLPageBrowserCategoryInfoDeserializer());
  }

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    Map<String, FbJsonField> _jsonFieldMap;
    try {
      _jsonFieldMap = Maps.newHashMap();
      // Each entry is resolved by reflection on GeneratedGraphQLPageBrowserCategoryInfo. If either
      // declared field is absent, getDeclaredField throws and class initialization fails.
      _jsonFieldMap.put("category", FbJsonField.jsonField(
          GeneratedGraphQLPageBrowserCategoryInfo.class.getDeclaredField("category")));
      _jsonFieldMap.put("name", FbJsonField.jsonField(
          GeneratedGraphQLPageBrowserCategoryInfo.class.getDeclaredField("name")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }

    jsonFieldMap = Collections.unmodifiableMap(_jsonFieldMap);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A key in this table wins over anything the base class maps under the same name.
    FbJsonField jsonField = jsonFieldMap.get(fieldName);
    if (jsonField != null) {
      return jsonField;
    }
    return super.getField(fieldName);
  }

  public static Set<String> getJsonFields() {
    Set<String> s = Sets.newHashSet();
    s.addAll(jsonFieldMap.keySet());
    // The base set may be null, so it is merged only when present. Each call returns a new mutable
    // set.
    Set<String> fs = FbJsonDeserializer.getJsonFields();
    if (fs != null) {
      s.addAll(fs);
    }
    return s;
  }

  public GraphQLPageBrowserCategoryInfoDeserializer() {
    init(GraphQLPageBrowserCategoryInfo.class);
  }
}
