/*
 * Lets FbJsonDeserializer fill GraphQLPrivacyOptionsContentEdge from JSON through a three-key
 * table named fieldMap: is_currently_selected, node and option_type. The static block registers an
 * instance before filling the table. getField checks the table first, and getJsonFields unions it
 * with the parent's keys.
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
 * Maps the JSON keys of GraphQLPrivacyOptionsContentEdge to the fields of GeneratedGraphQLPrivacyOptionsContentEdge. Loading the class registers one
 * shared instance.
 */
public class GraphQLPrivacyOptionsContentEdgeDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldMap;

  static {
    // Constructed while fieldMap is still null.
    GlobalAutoGenDeserializerCache.register(GraphQLPrivacyOptionsContentEdge.class, new GraphQLPrivacyOptionsContentEdgeDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // Snake-case keys map to camel-case fields, e.g. "is_currently_selected" to
      // isCurrentlySelected.
      fields.put("is_currently_selected", FbJsonField.jsonField(GeneratedGraphQLPrivacyOptionsContentEdge.class.getDeclaredField("isCurrentlySelected")));
      fields.put("node", FbJsonField.jsonField(GeneratedGraphQLPrivacyOptionsContentEdge.class.getDeclaredField("node")));
      fields.put("option_type", FbJsonField.jsonField(GeneratedGraphQLPrivacyOptionsContentEdge.class.getDeclaredField("optionType")));
    } catch (Exception e) {
      // A missing field fails class initialization.
      throw Throwables.propagate(e);
    }
    fieldMap = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    // Table keys first, then the parent.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * A fresh set per call; a null parent set is skipped.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(fieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLPrivacyOptionsContentEdgeDeserializer() {
    init(GraphQLPrivacyOptionsContentEdge.class);
  }
}
