/*
 * Builds a read-only table from JSON keys to reflected fields of
 * GraphQLGraphSearchQueryFilterGroup, and when the class loads it registers a shared deserializer
 * for that class in GlobalAutoGenDeserializerCache. getField consults this table before the base
 * FbJsonDeserializer. getJsonFields merges the table's keys with the base set.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLGraphSearchQueryFilterGroup to the fields GraphQLGraphSearchQueryFilterGroup declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLGraphSearchQueryFilterGroupDeserializer extends FbJsonDeserializer {
  /**
   * Assigned once in the static block; fieldMap and jsonFieldMap point at this same map object.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Runs before the table is built, so the registered instance is constructed while jsonFields
    // is still unassigned.
    GlobalAutoGenDeserializerCache.register(GraphQLGraphSearchQueryFilterGroup.class, new GraphQLGraphSearchQueryFilterGroupDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // getDeclaredField sees only fields declared on GraphQLGraphSearchQueryFilterGroup itself. A
      // misspelled name throws NoSuchFieldException, which propagate rethrows unchecked, and class
      // loading fails.
      fields.put("main_filter", FbJsonField.jsonField(GraphQLGraphSearchQueryFilterGroup.class.getDeclaredField("mainFilter")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /** The same table under the name GeneratedGraphQLGraphSearchQueryFilterGroup reads. */
  public static final Map<String, FbJsonField> fieldMap = jsonFields;

  /** The same table under the name GeneratedGraphQLGraphSearchQueryFilterGroup reads. */
  public static final Map<String, FbJsonField> jsonFieldMap = jsonFields;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLGraphSearchQueryFilterGroupDeserializer() {
    init(GraphQLGraphSearchQueryFilterGroup.class);
  }
}
