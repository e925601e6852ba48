/*
 * Maps the JSON keys "count" and "nodes" to reflected fields of GraphQLTvGenreToProgramConnection,
 * the same class that is passed to init. getField checks this table first and falls back to the
 * parent deserializer. getJsonFields merges the two keys with the parent's.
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

public class GraphQLTvGenreToProgramConnectionDeserializer extends FbJsonDeserializer {
  private static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    try {
      Map fields = Maps.newHashMap();
      // Both lookups use GraphQLTvGenreToProgramConnection, where count and nodes are declared. If
      // either name were changed there, getDeclaredField would throw, and class initialization
      // would fail.
      fields.put("count", FbJsonField.jsonField(GraphQLTvGenreToProgramConnection.class.getDeclaredField("count")));
      fields.put("nodes", FbJsonField.jsonField(GraphQLTvGenreToProgramConnection.class.getDeclaredField("nodes")));
      fieldsByJsonName = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String jsonName)
  {
    FbJsonField field = fieldsByJsonName.get(jsonName);
    // A null from the table means the key is not one of the two handled here, so the parent lookup
    // decides.
    if (field == null) {
      field = super.getField(jsonName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    Set jsonFields = Sets.newHashSet();
    jsonFields.addAll(fieldsByJsonName.keySet());
    Set parentFields = FbJsonDeserializer.getJsonFields();
    // For example, if the parent returns an empty set, the result is exactly {"count", "nodes"}.
    if (parentFields != null) {
      jsonFields.addAll(parentFields);
    }
    return jsonFields;
  }

  public GraphQLTvGenreToProgramConnectionDeserializer()
  {
    init(GraphQLTvGenreToProgramConnection.class);
  }
}
