/*
 * Maps the JSON keys "id", "story" and "url" of a story set item to fields of
 * GeneratedGraphQLStorySetItem. It registers itself in the global deserializer cache when the
 * class loads. Lookups missing from this table fall back to FbJsonDeserializer.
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

public class GraphQLStorySetItemDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(
        GraphQLStorySetItem.class, new GraphQLStorySetItemDeserializer());

    Map<String, FbJsonField> _jsonFieldMap;
    try {
      _jsonFieldMap = Maps.newHashMap();
      _jsonFieldMap.put(
          "id",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySetItem.class.getDeclaredField("id")));
      _jsonFieldMap.put(
          "story",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySetItem.class.getDeclaredField("story")));
      // The key "url" lands in the field urlString, so renaming that field means updating this
      // string as well.
      _jsonFieldMap.put(
          "url",
          FbJsonField.jsonField(
              GeneratedGraphQLStorySetItem.class.getDeclaredField("urlString")));
    } catch (Exception e) {
      // A missing field fails class loading rather than leaving the key unmapped.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(_jsonFieldMap);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
    // Unknown names go to the base class.
    return jsonField == null ? super.getField(jsonFieldName) : jsonField;
  }

  public static Set<String> getJsonFields() {
    // Returns a new set each call; a null parent set adds nothing.
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      jsonFields.addAll(parentFields);
    }
    return jsonFields;
  }

  public GraphQLStorySetItemDeserializer() {
    init(GraphQLStorySetItem.class);
  }
}
