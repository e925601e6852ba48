/*
 * Maps the edge's JSON keys to its Java fields and registers itself in the global deserializer
 * cache when the class loads. The model's getJsonFields returns the same map, and field lookups
 * fall back to the base class for names not listed.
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

public class GraphQLGroupMembersEdgeDeserializer extends FbJsonDeserializer {

  public final static Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLGroupMembersEdge.class,
        new GraphQLGroupMembersEdgeDeserializer());
    try {
      Map<String, FbJsonField> jsonMap = Maps.newHashMap();
      // The JSON key "is_group_admin" maps to the field isGroupAdmin; renaming the field makes
      // getDeclaredField throw during class initialization.
      jsonMap.put("is_group_admin", FbJsonField.jsonField(GraphQLGroupMembersEdge.class.getDeclaredField("isGroupAdmin")));
      jsonMap.put("node", FbJsonField.jsonField(GraphQLGroupMembersEdge.class.getDeclaredField("node")));
      jsonFields = Collections.unmodifiableMap(jsonMap);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String jsonField) {
    // Keys that are not found here are handed to the base class.
    FbJsonField field = jsonFields.get(jsonField);
    if (field != null) {
      return field;
    }
    return super.getField(jsonField);
  }

  public static Set<String> getJsonFields() {
    // Returns a new set on every call, made from this map's keys plus the base class's names when
    // the base set is not null.
    Set<String> field = Sets.newHashSet();
    field.addAll(jsonFields.keySet());

    Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      field.addAll(jsonFields);
    }

    return field;
  }

  public GraphQLGroupMembersEdgeDeserializer() {
    init(GraphQLGroupMembersEdge.class);
  }
}
