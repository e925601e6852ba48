/*
 * Links the JSON keys of an icon to reflected fields declared on GeneratedGraphQLIcon, so that the
 * FbJsonDeserializer base can fill in a GraphQLIcon. The static block registers an instance in
 * GlobalAutoGenDeserializerCache and then builds an unmodifiable map from key to field. getField
 * checks that map before it defers to the base class, and getJsonFields merges the map's keys with
 * the base set.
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

public class GraphQLIconDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLIcon.class, new GraphQLIconDeserializer());
    try {
      Map <String, FbJsonField> jsonMap = Maps.newHashMap();
      jsonMap.put("height", FbJsonField.jsonField(GeneratedGraphQLIcon.class.getDeclaredField("height")));
      jsonMap.put("name", FbJsonField.jsonField(GeneratedGraphQLIcon.class.getDeclaredField("name")));
      // Here the JSON key and the field name differ: "uri" fills the field uriString.
      jsonMap.put("uri", FbJsonField.jsonField(GeneratedGraphQLIcon.class.getDeclaredField("uriString")));
      jsonMap.put("width", FbJsonField.jsonField(GeneratedGraphQLIcon.class.getDeclaredField("width")));
      jsonFieldMap = Collections.unmodifiableMap(jsonMap);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Keys that are not in the map fall through to the base class lookup.
    if (field == null) {
      return super.getField(fieldName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    // Builds a new mutable set on each call, for example the four icon keys plus the base keys; a
    // null base set adds nothing.
    Set<String> parentSet = Sets.newHashSet();
    parentSet.addAll(jsonFieldMap.keySet());
    Set<String> grandParentSet = FbJsonDeserializer.getJsonFields();
    if (grandParentSet != null) {
      parentSet.addAll(grandParentSet);
    }
    return parentSet;
  }

  public GraphQLIconDeserializer() {
    // init is keyed to GraphQLIcon, the class that gets built, while the reflected fields live on
    // its GeneratedGraphQLIcon superclass.
    init(GraphQLIcon.class);
  }
}
