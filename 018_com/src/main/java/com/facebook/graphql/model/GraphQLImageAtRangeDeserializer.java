/*
 * Links the JSON keys of an image-at-range to reflected fields declared on
 * GeneratedGraphQLImageAtRange, so that the FbJsonDeserializer base can fill in a
 * GraphQLImageAtRange. The static block registers an instance in GlobalAutoGenDeserializerCache,
 * then builds an unmodifiable map with three entries. getField checks that map before it defers to
 * the base class, and getJsonFields merges the map's keys with the base set.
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

public class GraphQLImageAtRangeDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLImageAtRange.class, new GraphQLImageAtRangeDeserializer());
    try {
      Map <String, FbJsonField> jsonMap = Maps.newHashMap();
      // The snake_case key "entity_with_image" fills the camelCase field entityWithImage.
      jsonMap.put("entity_with_image", FbJsonField.jsonField(GeneratedGraphQLImageAtRange.class.getDeclaredField("entityWithImage")));
      jsonMap.put("length", FbJsonField.jsonField(GeneratedGraphQLImageAtRange.class.getDeclaredField("length")));
      jsonMap.put("offset", FbJsonField.jsonField(GeneratedGraphQLImageAtRange.class.getDeclaredField("offset")));
      jsonFieldMap = Collections.unmodifiableMap(jsonMap);
    } catch (Exception e) {
      // A renamed or missing field makes getDeclaredField throw, and the exception is rethrown
      // unchecked, so the class fails to load.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Keys that are not mapped here are looked up by the base class.
    if (field == null) {
      return super.getField(fieldName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    // Each call returns a new set: the three local keys plus the base keys. A null base set adds
    // nothing.
    Set<String> parentSet = Sets.newHashSet();
    parentSet.addAll(jsonFieldMap.keySet());
    Set<String> grandParentSet = FbJsonDeserializer.getJsonFields();
    if (grandParentSet != null) {
      parentSet.addAll(grandParentSet);
    }
    return parentSet;
  }

  public GraphQLImageAtRangeDeserializer() {
    // Binds this deserializer to GraphQLImageAtRange, while the reflected fields are declared on
    // GeneratedGraphQLImageAtRange.
    init(GraphQLImageAtRange.class);
  }
}
