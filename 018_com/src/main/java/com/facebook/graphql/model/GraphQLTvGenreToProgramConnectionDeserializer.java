/*
 * Registers a JSON deserializer for GraphQLTvGenreToProgramConnection and maps the count and nodes
 * keys to the model's protected fields. The nodes entry also names GraphQLCatchallNode, the
 * element type of the list. getField checks this table before the parent. getJsonFields merges
 * this table's keys with the parent's set when that set is not null.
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
 * Deserializer for {@link GraphQLTvGenreToProgramConnection}
 */
public class GraphQLTvGenreToProgramConnectionDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLTvGenreToProgramConnection.class, new GraphQLTvGenreToProgramConnectionDeserializer());
  }

  public static final Map<String, FbJsonField> jsonFields;
  static {
    Map<String, FbJsonField> _jsonFields;
    try {
      _jsonFields = Maps.newHashMap();
      _jsonFields.put("count", FbJsonField.jsonField(GraphQLTvGenreToProgramConnection.class.getDeclaredField("count")));
      // Unlike count, nodes is a list, so its entry passes the element class GraphQLCatchallNode
      // as well as the field.
      _jsonFields.put("nodes", FbJsonField.jsonField(GraphQLTvGenreToProgramConnection.class.getDeclaredField("nodes"), GraphQLCatchallNode.class));
    } catch (Exception e) {
      // A missing count or nodes field makes class initialization fail rather than leaving the
      // table half built.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(_jsonFields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField fbjsonField = jsonFields.get(fieldName);
    // Example: "nodes" is answered from the local table, while "id" is not in it and goes to
    // FbJsonDeserializer.getField.
    return (fbjsonField != null) ? fbjsonField : super.getField(fieldName);
  }

  public static Set<String> getJsonFields() {
    final Set<String> fields = Sets.newHashSet();
    fields.addAll(jsonFields.keySet());
    final Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }

  public GraphQLTvGenreToProgramConnectionDeserializer() {
    init(GraphQLTvGenreToProgramConnection.class);
  }
}
