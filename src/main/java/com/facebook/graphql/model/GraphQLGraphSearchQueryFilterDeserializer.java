/*
 * Fills, at class load, an eight-key table for a graph search filter and answers getField from it
 * before deferring to FbJsonDeserializer. Every field is looked up on
 * GraphQLGraphSearchQueryFilter itself, so each must be declared there rather than inherited.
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
 * Maps the JSON keys of GraphQLGraphSearchQueryFilter to the fields GraphQLGraphSearchQueryFilter declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLGraphSearchQueryFilterDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLGraphSearchQueryFilter.class, new GraphQLGraphSearchQueryFilterDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // getDeclaredField matches exact names; renaming any of these fields on
      // GraphQLGraphSearchQueryFilter makes the block throw.
      fields.put("current_value", FbJsonField.jsonField(GraphQLGraphSearchQueryFilter.class.getDeclaredField("currentValue")));
      fields.put("custom_value", FbJsonField.jsonField(GraphQLGraphSearchQueryFilter.class.getDeclaredField("customValue")));
      fields.put("filter_values", FbJsonField.jsonField(GraphQLGraphSearchQueryFilter.class.getDeclaredField("filterValues")));
      fields.put("handle", FbJsonField.jsonField(GraphQLGraphSearchQueryFilter.class.getDeclaredField("handle")));
      fields.put("id", FbJsonField.jsonField(GraphQLGraphSearchQueryFilter.class.getDeclaredField("id")));
      fields.put("name", FbJsonField.jsonField(GraphQLGraphSearchQueryFilter.class.getDeclaredField("name")));
      fields.put("text", FbJsonField.jsonField(GraphQLGraphSearchQueryFilter.class.getDeclaredField("text")));
      // The key url fills urlString, the one entry whose field name is not the camelCase form of
      // its key.
      fields.put("url", FbJsonField.jsonField(GraphQLGraphSearchQueryFilter.class.getDeclaredField("urlString")));
    } catch (Exception e) {
      // Rethrown unchecked, which fails class initialization for this deserializer.
      throw Throwables.propagate(e);
    }
    // Must precede the fieldMap initializer below, since static initializers run in source order
    // and fieldMap copies this value.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /** The same table under the name GeneratedGraphQLGraphSearchQueryFilter reads. */
  public static final Map<String, FbJsonField> fieldMap = jsonFields;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // Example: getField("url") returns the urlString entry and getField("handle") the handle
    // entry; an unlisted key goes to the base lookup.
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

  public GraphQLGraphSearchQueryFilterDeserializer() {
    init(GraphQLGraphSearchQueryFilter.class);
  }
}
