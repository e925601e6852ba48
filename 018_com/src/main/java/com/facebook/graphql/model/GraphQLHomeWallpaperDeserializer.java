/*
 * Registers a JSON deserializer for GraphQLHomeWallpaper and builds, once at class load, the table
 * that maps each JSON key to the model's Java field. getField consults that table before the base
 * class, and getJsonFields reports the union of both key sets.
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

public class GraphQLHomeWallpaperDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLHomeWallpaper.class, new GraphQLHomeWallpaperDeserializer());
    Exception failure = null;
    Map<String, FbJsonField> tmpMap = null;
    try {
      tmpMap = Maps.newHashMap();
      // getDeclaredField throws if the Java field is renamed, and the extra class argument names
      // the list's element type; any failure is captured and rethrown below as unchecked, which
      // aborts class initialization.
      tmpMap.put("available_sets", FbJsonField.jsonField(GraphQLHomeWallpaper.class.getDeclaredField("availableSets"), GraphQLHomeWallpaperSet.class));
      tmpMap.put("results", FbJsonField.jsonField(GraphQLHomeWallpaper.class.getDeclaredField("results")));
    } catch (Exception e) { failure = e; }
    if (failure != null) {
      throw Throwables.propagate(failure);
    }
    jsonFieldMap = Collections.unmodifiableMap(tmpMap);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Keys not declared in this map fall back to the base deserializer.
    return field != null ? field : super.getField(fieldName);
  }

  public static Set<String> getJsonFields() {
    Set<String> fieldsNames = Sets.newHashSet();
    fieldsNames.addAll(jsonFieldMap.keySet());
    Set<String> superFieldNames = FbJsonDeserializer.getJsonFields();
    if (superFieldNames != null) {
      fieldsNames.addAll(superFieldNames);
    }
    return fieldsNames;
  }

  public GraphQLHomeWallpaperDeserializer() {
    init(GraphQLHomeWallpaper.class);
  }
}
