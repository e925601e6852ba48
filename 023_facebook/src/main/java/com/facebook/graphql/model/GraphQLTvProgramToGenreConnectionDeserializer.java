/*
 * Reads a GraphQLTvProgramToGenreConnection from JSON. A static block registers an instance in
 * GlobalAutoGenDeserializerCache and builds an unmodifiable table from the key nodes to the
 * reflected field. getField consults that table first, and getJsonFields reports its keys merged
 * with the parent's.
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

/**
 * Maps JSON keys to fields of the model class and falls back to the parent deserializer
 * for any other key.
 */
public class GraphQLTvProgramToGenreConnectionDeserializer extends FbJsonDeserializer {
  public final static Map<String, FbJsonField> jsonFieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(
        GraphQLTvProgramToGenreConnection.class,
        new GraphQLTvProgramToGenreConnectionDeserializer());

    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // getDeclaredField sees only fields declared on GraphQLTvProgramToGenreConnection itself,
      // not inherited ones; any lookup failure is rethrown unchecked and stops the class from
      // initializing.
      map.put("nodes", FbJsonField.jsonField(GraphQLTvProgramToGenreConnection.class.getDeclaredField("nodes")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField result = jsonFieldMap.get(fieldName);
    if (result == null) {
      result = super.getField(fieldName);
    }

    return result;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFieldMap.keySet());

    // A null set from the parent counts as no extra keys; the returned set is a new copy, so
    // callers may change it without touching jsonFieldMap.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }

    return fields;
  }

  public GraphQLTvProgramToGenreConnectionDeserializer() {
    // Binds this instance to the model class, including the instance created in the static block.
    init(GraphQLTvProgramToGenreConnection.class);
  }
}
