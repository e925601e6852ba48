/*
 * Builds a read-only table from four JSON keys to fields declared on
 * GraphQLGraphSearchQueryFilterValue, and on class load it registers a shared deserializer for
 * that class in GlobalAutoGenDeserializerCache. getField checks this table first and falls back to
 * FbJsonDeserializer. getJsonFields returns the union of these keys and the base class's set.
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
 * Maps the JSON keys of GraphQLGraphSearchQueryFilterValue to the fields GraphQLGraphSearchQueryFilterValue declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLGraphSearchQueryFilterValueDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLGraphSearchQueryFilterValue.class, new GraphQLGraphSearchQueryFilterValueDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // Keys use the JSON spellings, and two of the four differ from the Java field they fill:
      // is_selected maps to isSelected and value_object maps to valueObject.
      fields.put("is_selected", FbJsonField.jsonField(GraphQLGraphSearchQueryFilterValue.class.getDeclaredField("isSelected")));
      fields.put("text", FbJsonField.jsonField(GraphQLGraphSearchQueryFilterValue.class.getDeclaredField("text")));
      fields.put("value", FbJsonField.jsonField(GraphQLGraphSearchQueryFilterValue.class.getDeclaredField("value")));
      fields.put("value_object", FbJsonField.jsonField(GraphQLGraphSearchQueryFilterValue.class.getDeclaredField("valueObject")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /** The same table under the name GeneratedGraphQLGraphSearchQueryFilterValue reads. */
  public static final Map<String, FbJsonField> fieldMap = jsonFields;

  /** The same table under the name GeneratedGraphQLGraphSearchQueryFilterValue reads. */
  public static final Map<String, FbJsonField> jsonFieldMap = jsonFields;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // Looking up "text" returns the local entry; a name absent from this table is resolved by the
    // base class instead.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Returns a fresh mutable set on each call, for example these four keys plus any base keys, with
   * duplicates collapsed. A null base set adds nothing.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLGraphSearchQueryFilterValueDeserializer() {
    init(GraphQLGraphSearchQueryFilterValue.class);
  }
}
