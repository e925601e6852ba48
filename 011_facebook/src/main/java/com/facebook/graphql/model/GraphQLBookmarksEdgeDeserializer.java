/*
 * Maps the one JSON key "node" to the node field of GeneratedGraphQLBookmarksEdge, so the base
 * deserializer can fill GraphQLBookmarksEdge. The table is fixed at class load. getField and
 * getJsonFields put it ahead of, or merge it with, the base's names.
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

/**
 * Each instance is set up for GraphQLBookmarksEdge through init, but all instances share the same
 * static table.
 */
public class GraphQLBookmarksEdgeDeserializer extends FbJsonDeserializer {
  private static final Map<String, FbJsonField> jsonFieldMap;
  
  static {
    try {
      Map builder = Maps.newHashMap();
      builder.put("node",
          FbJsonField.jsonField(
          GeneratedGraphQLBookmarksEdge.class.getDeclaredField("node")));
    
      jsonFieldMap = Collections.unmodifiableMap(builder);
    } catch (Exception e) {
      // A missing node field surfaces as a failed class initialization on first use of this
      // deserializer.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Only "node" is answered locally; any other name goes to the base.
    FbJsonField f = jsonFieldMap.get(fieldName);
    if (f == null) {
      f = super.getField(fieldName);
    }
    return f;
  }

  public static Set<String> getJsonFields() {
    Set<String> deserFields = Sets.newHashSet();
    deserFields.addAll(jsonFieldMap.keySet());
    Set thisFields = FbJsonDeserializer.getJsonFields();
    if (thisFields != null) {
      deserFields.addAll(thisFields);
    }
    return deserFields;
  }

  public GraphQLBookmarksEdgeDeserializer() {
    init(GraphQLBookmarksEdge.class);
  }
}
