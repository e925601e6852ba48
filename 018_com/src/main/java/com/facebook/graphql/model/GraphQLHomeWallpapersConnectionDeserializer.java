/*
 * Registers the JSON deserializer for GraphQLHomeWallpapersConnection and builds, once at class
 * load, an unmodifiable map from the nodes key to the model's nodes field. getField tries that map
 * before FbJsonDeserializer, and getJsonFields returns a new set joining both key sets.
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

public class GraphQLHomeWallpapersConnectionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLHomeWallpapersConnection.class, new GraphQLHomeWallpapersConnectionDeserializer());
    Exception failure = null;
    Map<String, FbJsonField> tmpMap = null;
    try {
      tmpMap = Maps.newHashMap();
      // GraphQLPhoto names the element class of the list; if the Java field name changes,
      // getDeclaredField throws and the rethrow below fails class initialization.
      tmpMap.put("nodes", FbJsonField.jsonField(GraphQLHomeWallpapersConnection.class.getDeclaredField("nodes"), GraphQLPhoto.class));
    } catch (Exception e) { failure = e; }
    if (failure != null) {
      throw Throwables.propagate(failure);
    }
    jsonFieldMap = Collections.unmodifiableMap(tmpMap);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    return field != null ? field : super.getField(fieldName);
  }

  public static Set<String> getJsonFields() {
    Set<String> fieldsNames = Sets.newHashSet();
    fieldsNames.addAll(jsonFieldMap.keySet());
    // The base set may be null, so it is checked before its names are added to the fresh HashSet.
    Set<String> superFieldNames = FbJsonDeserializer.getJsonFields();
    if (superFieldNames != null) {
      fieldsNames.addAll(superFieldNames);
    }
    return fieldsNames;
  }

  public GraphQLHomeWallpapersConnectionDeserializer() {
    init(GraphQLHomeWallpapersConnection.class);
  }
}
