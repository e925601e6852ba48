/*
 * Maps the JSON keys "source" and "attribution" to same-named fields of
 * GeneratedGraphQLAttributionEntry, so the base deserializer can fill GraphQLAttributionEntry. The
 * two-entry table is built at class load. getField prefers it to the base, and getJsonFields
 * merges it with the base's names.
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

public class GraphQLAttributionEntryDeserializer extends FbJsonDeserializer {
  private static final Map<String, FbJsonField> jsonFieldMap;
  
  static {
    try {
      // A put with a key already present would replace the earlier field; the two keys here are
      // distinct.
      Map builder = Maps.newHashMap();
      builder.put("source",
          FbJsonField.jsonField(
          GeneratedGraphQLAttributionEntry.class.getDeclaredField("source")));
    
      builder.put("attribution",
          FbJsonField.jsonField(
          GeneratedGraphQLAttributionEntry.class.getDeclaredField("attribution")));
    
      jsonFieldMap = Collections.unmodifiableMap(builder);
    } catch (Exception e) {
      // Turns a missing field into an unchecked failure, so the static block needs no
      // checked-exception clause.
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
   * A new set on each call: two names, plus base names that are not duplicates.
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

  public GraphQLAttributionEntryDeserializer() {
    init(GraphQLAttributionEntry.class);
  }
}
