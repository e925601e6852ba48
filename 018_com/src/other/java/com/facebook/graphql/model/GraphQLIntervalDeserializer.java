/*
 * Maps the JSON keys lower_bound and upper_bound to GraphQLInterval's fields by reflection, so
 * FbJsonDeserializer can set them by name. The static block runs once at class initialization: it
 * registers an instance in the global cache, then builds the map and makes it read-only. getField
 * sends unknown names to the superclass lookup.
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

public class GraphQLIntervalDeserializer extends FbJsonDeserializer {
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLInterval.class, new GraphQLIntervalDeserializer());
    Map<String, FbJsonField> jsonMap;
    try {
      jsonMap = Maps.newHashMap();
      jsonMap.put("lower_bound", FbJsonField.jsonField(GraphQLInterval.class.getDeclaredField("lowerBound")));
      jsonMap.put("upper_bound", FbJsonField.jsonField(GraphQLInterval.class.getDeclaredField("upperBound")));
    } catch (Exception e) {
      // If a model field is renamed, getDeclaredField fails here and the rethrown unchecked
      // exception aborts class initialization.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonMap);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    return field != null ? field : super.getField(fieldName);
  }
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }

  public GraphQLIntervalDeserializer() {
    super();
    setTargetClass(GraphQLInterval.class);
  }
}
