/*
 * Maps the JSON keys of a query parameter set to its fields for the shared FbJsonDeserializer
 * machinery. Class loading registers an instance in GlobalAutoGenDeserializerCache and builds a
 * read-only key table. getField consults that table before the base class.
 */
package com.facebook.graphql.query;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQlQueryParamSetDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // Registered before fieldMap is built, so the cache holds this instance once the class has
    // loaded.
    GlobalAutoGenDeserializerCache.register(GraphQlQueryParamSet.class, new GraphQlQueryParamSetDeserializer());
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // The JSON keys params and ref_params differ from the field names mParams and mRefParams.
      // Renaming either field makes getDeclaredField throw, and class loading fails.
      map.put("params", FbJsonField.jsonField(GraphQlQueryParamSet.class.getDeclaredField("mParams")));
      map.put("ref_params", FbJsonField.jsonField(GraphQlQueryParamSet.class.getDeclaredField("mRefParams")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    fieldMap = Collections.unmodifiableMap(map);
  }

  /**
   * Tells the base deserializer which class it builds.
   */
  public GraphQlQueryParamSetDeserializer() {
    init(GraphQlQueryParamSet.class);
  }

  /**
   * Returns a new set of params and ref_params plus the base class's keys, skipping a null base
   * set.
   */
  public static Set<String> getJsonFields() {
    Set<String> set = Sets.newHashSet();
    set.addAll(fieldMap.keySet());
    Set<String> superSet = FbJsonDeserializer.getJsonFields();
    if (superSet != null) {
      set.addAll(superSet);
    }
    return set;
  }

  /**
   * A key outside the table, such as an unknown one, is delegated to the base class, and its
   * result is returned unchanged, even null.
   */
  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    if (field == null) {
      field = super.getField(fieldName);
    }
    return field;
  }

}
