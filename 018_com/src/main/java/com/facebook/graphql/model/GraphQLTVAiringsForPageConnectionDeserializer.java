/*
 * Maps the JSON keys count and edges to the private fields of GraphQLTVAiringsForPageConnection
 * through reflection. It registers a deserializer in GlobalAutoGenDeserializerCache when the class
 * loads. getField prefers this map and otherwise asks the parent. getJsonFields returns the union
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

public class GraphQLTVAiringsForPageConnectionDeserializer extends FbJsonDeserializer {

  public static final Map<String, FbJsonField> sFieldsByJsonName;
  
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLTVAiringsForPageConnection.class, new GraphQLTVAiringsForPageConnectionDeserializer());
    // A renamed field makes getDeclaredField throw, and propagate rethrows it unchecked, so class
    // initialization fails.
    try {
      Map map = Maps.newHashMap();
      map.put("count",
            FbJsonField.jsonField(GraphQLTVAiringsForPageConnection.class.getDeclaredField("count")));
      // The element class is given here because the field's list type alone does not tell the JSON
      // reader what each entry should become.
      map.put("edges",
            FbJsonField.jsonField(GraphQLTVAiringsForPageConnection.class.getDeclaredField("edges"), GraphQLTVAiringsForPageEdge.class));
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
    // Builds a new set on each call, and adds parent names only when the parent returns a non-null
    // set.
    Set jsonNames = Sets.newHashSet();
    jsonNames.addAll(sFieldsByJsonName.keySet());
    Set parentNames = FbJsonDeserializer.getJsonFields();
    if (parentNames != null) {
      jsonNames.addAll(parentNames);
    }
    return jsonNames;
  }

      
  public GraphQLTVAiringsForPageConnectionDeserializer() {
    init(GraphQLTVAiringsForPageConnection.class);
  }
}
