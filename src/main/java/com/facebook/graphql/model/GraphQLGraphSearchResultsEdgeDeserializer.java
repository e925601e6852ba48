/*
 * Registers a shared deserializer for GraphQLGraphSearchResultsEdge when the class loads and
 * builds a read-only table mapping cursor, node, result_decoration and sort_key to fields of
 * GeneratedGraphQLGraphSearchResultsEdge. getField checks the table first and defers to
 * FbJsonDeserializer. getJsonFields unions its keys with the base set.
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
 * Maps the JSON keys of GraphQLGraphSearchResultsEdge to the fields of GeneratedGraphQLGraphSearchResultsEdge. Loading the class
 * registers one shared instance.
 */
public class GraphQLGraphSearchResultsEdgeDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLGraphSearchResultsEdge.class, new GraphQLGraphSearchResultsEdgeDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("cursor", FbJsonField.jsonField(GeneratedGraphQLGraphSearchResultsEdge.class.getDeclaredField("cursor")));
      fields.put("node", FbJsonField.jsonField(GeneratedGraphQLGraphSearchResultsEdge.class.getDeclaredField("node")));
      // JSON uses snake_case keys here: result_decoration fills resultDecoration and sort_key
      // fills sortKey.
      fields.put("result_decoration", FbJsonField.jsonField(GeneratedGraphQLGraphSearchResultsEdge.class.getDeclaredField("resultDecoration")));
      fields.put("sort_key", FbJsonField.jsonField(GeneratedGraphQLGraphSearchResultsEdge.class.getDeclaredField("sortKey")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // For "node" the local entry is returned; any other name, such as "count", goes to
    // super.getField.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * A null base set is skipped, so the result then holds just the four local keys.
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

  public GraphQLGraphSearchResultsEdgeDeserializer() {
    init(GraphQLGraphSearchResultsEdge.class);
  }
}
