/*
 * Maps JSON keys of a GraphQLTVAiring to its private fields through reflection, and registers a
 * deserializer instance in GlobalAutoGenDeserializerCache when the class loads. getField looks in
 * this map first and falls back to the parent FbJsonDeserializer. getJsonFields returns the union
 * of both name sets.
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

public class GraphQLTVAiringDeserializer extends FbJsonDeserializer {

  public static final Map<String, FbJsonField> sFieldsByJsonName;
  
  static {
    // The instance is registered before sFieldsByJsonName is assigned. Its constructor only calls
    // init, and getField reads the map later, when it is called.
    GlobalAutoGenDeserializerCache.register(GraphQLTVAiring.class, new GraphQLTVAiringDeserializer());
    // getDeclaredField throws if a Java field is renamed. Throwables.propagate turns that into an
    // unchecked error, so class initialization fails instead of silently dropping the key.
    try {
      Map map = Maps.newHashMap();
      map.put("airing_timerange",
            FbJsonField.jsonField(GraphQLTVAiring.class.getDeclaredField("airingTimerange")));
      map.put("has_viewer_set_reminder",
            FbJsonField.jsonField(GraphQLTVAiring.class.getDeclaredField("hasViewerSetReminder")));
      map.put("id",
            FbJsonField.jsonField(GraphQLTVAiring.class.getDeclaredField("id")));
      map.put("tv_program",
            FbJsonField.jsonField(GraphQLTVAiring.class.getDeclaredField("tvProgram")));
      map.put("tv_source",
            FbJsonField.jsonField(GraphQLTVAiring.class.getDeclaredField("tvSource")));
      // The JSON key url maps to the field urlString, not to a field named url.
      map.put("url",
            FbJsonField.jsonField(GraphQLTVAiring.class.getDeclaredField("urlString")));
      sFieldsByJsonName = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }
  
  @Override
  public FbJsonField getField(String name) {
    FbJsonField fieldDef = sFieldsByJsonName.get(name);
    return fieldDef == null ? super.getField(name) : fieldDef;
  }

  public static Set<String> getJsonFields() {
    // A fresh mutable set is built on each call. Parent names are added only when the parent
    // returns a non-null set.
    Set jsonNames = Sets.newHashSet();
    jsonNames.addAll(sFieldsByJsonName.keySet());
    Set parentNames = FbJsonDeserializer.getJsonFields();
    if (parentNames != null) {
      jsonNames.addAll(parentNames);
    }
    return jsonNames;
  }

      
  public GraphQLTVAiringDeserializer() {
    init(GraphQLTVAiring.class);
  }
}
