/*
 * Lets the base deserializer fill GraphQLApproximateCount from JSON by mapping the single key
 * "count" to the field of the same name on the generated class. getField tries this one-entry
 * table before the base, and getJsonFields merges the key with the base's list.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLApproximateCountDeserializer extends FbJsonDeserializer {
  /**
   * Private here, so the key list is reachable only through getJsonFields, which returns a copy.
   */
  private static final Map<String, FbJsonField> jsonFieldMap;
  
  static {
    try {
      Map builder = Maps.newHashMap();
      builder.put("count",
          FbJsonField.jsonField(
          GeneratedGraphQLApproximateCount.class.getDeclaredField("count")));
    
      jsonFieldMap = Collections.unmodifiableMap(builder);
    } catch (Exception e) {
      // If the generated class lacks a field named count, initialization fails and every later use
      // of this deserializer fails too.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField f = jsonFieldMap.get(fieldName);
    if (f == null) {
      f = super.getField(fieldName);
    }
    return f;
  }

  /**
   * Yields at least "count", plus any base names, in a new set the caller may modify.
   */
  public static Set<String> getJsonFields() {
    Set<String> deserFields = Sets.newHashSet();
    deserFields.addAll(jsonFieldMap.keySet());
    Set thisFields = FbJsonDeserializer.getJsonFields();
    if (thisFields != null) {
      deserFields.addAll(thisFields);
    }
    return deserFields;
  }

  public GraphQLApproximateCountDeserializer() {
    init(GraphQLApproximateCount.class);
  }
}
