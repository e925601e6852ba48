/*
 * Registers the JSON deserializer for GraphQLHomeWallpaperSet and, once at class load, maps its
 * four JSON keys to the model's Java fields by reflection. getField looks a key up in that map and
 * defers to FbJsonDeserializer for anything else, while getJsonFields returns a fresh set joining
 * both key sets.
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

public class GraphQLHomeWallpaperSetDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLHomeWallpaperSet.class, new GraphQLHomeWallpaperSetDeserializer());
    Exception failure = null;
    Map<String, FbJsonField> tmpMap = null;
    try {
      tmpMap = Maps.newHashMap();
      tmpMap.put("description", FbJsonField.jsonField(GraphQLHomeWallpaperSet.class.getDeclaredField("description")));
      tmpMap.put("results", FbJsonField.jsonField(GraphQLHomeWallpaperSet.class.getDeclaredField("results")));
      // The extra GraphQLProfile argument comes with the one list field and names its element
      // class. A renamed Java field makes getDeclaredField throw, and that failure is rethrown
      // below as unchecked, aborting class initialization.
      tmpMap.put("users_to_focus", FbJsonField.jsonField(GraphQLHomeWallpaperSet.class.getDeclaredField("usersToFocus"), GraphQLProfile.class));
      tmpMap.put("wallpaper_type", FbJsonField.jsonField(GraphQLHomeWallpaperSet.class.getDeclaredField("wallpaperType")));
    } catch (Exception e) { failure = e; }
    if (failure != null) {
      throw Throwables.propagate(failure);
    }
    jsonFieldMap = Collections.unmodifiableMap(tmpMap);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Names missing from this class's map are resolved by the base deserializer instead.
    return field != null ? field : super.getField(fieldName);
  }

  public static Set<String> getJsonFields() {
    Set<String> fieldsNames = Sets.newHashSet();
    fieldsNames.addAll(jsonFieldMap.keySet());
    // The base set is null-checked before merging, and each call returns a new mutable HashSet
    // that callers may change without touching the map.
    Set<String> superFieldNames = FbJsonDeserializer.getJsonFields();
    if (superFieldNames != null) {
      fieldsNames.addAll(superFieldNames);
    }
    return fieldsNames;
  }

  public GraphQLHomeWallpaperSetDeserializer() {
    init(GraphQLHomeWallpaperSet.class);
  }
}
