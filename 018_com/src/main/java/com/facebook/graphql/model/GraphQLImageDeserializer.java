/*
 * Links the JSON keys of an image to reflected fields declared on GeneratedGraphQLImage, so that
 * the FbJsonDeserializer base can fill in a GraphQLImage. The static block registers an instance
 * in GlobalAutoGenDeserializerCache and then builds an unmodifiable map with five entries.
 * getField checks that map first and defers to the base class for anything else, and getJsonFields
 * returns the map's keys together with the base set.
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

public class GraphQLImageDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLImage.class, new GraphQLImageDeserializer());
    try {
      Map <String, FbJsonField> jsonMap = Maps.newHashMap();
      jsonMap.put("height", FbJsonField.jsonField(GeneratedGraphQLImage.class.getDeclaredField("height")));
      jsonMap.put("name", FbJsonField.jsonField(GeneratedGraphQLImage.class.getDeclaredField("name")));
      jsonMap.put("scale", FbJsonField.jsonField(GeneratedGraphQLImage.class.getDeclaredField("scale")));
      // As with the icon, the JSON key "uri" fills the field uriString. The other four keys share
      // their field's name.
      jsonMap.put("uri", FbJsonField.jsonField(GeneratedGraphQLImage.class.getDeclaredField("uriString")));
      jsonMap.put("width", FbJsonField.jsonField(GeneratedGraphQLImage.class.getDeclaredField("width")));
      jsonFieldMap = Collections.unmodifiableMap(jsonMap);
    } catch (Exception e) {
      // If any of the five names is not declared on GeneratedGraphQLImage, the exception is
      // rethrown unchecked and the class does not initialize.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Unmapped keys go to the base class, which decides how to handle them.
    if (field == null) {
      return super.getField(fieldName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    // Returns a new set on each call, for example height, name, scale, uri and width plus the base
    // keys. A null base set adds nothing.
    Set<String> parentSet = Sets.newHashSet();
    parentSet.addAll(jsonFieldMap.keySet());
    Set<String> grandParentSet = FbJsonDeserializer.getJsonFields();
    if (grandParentSet != null) {
      parentSet.addAll(grandParentSet);
    }
    return parentSet;
  }

  public GraphQLImageDeserializer() {
    // The instance is built for GraphQLImage, while the field map points at its
    // GeneratedGraphQLImage superclass.
    init(GraphQLImage.class);
  }
}
