/*
 * Maps the JSON keys cursor and node to the private fields of the same names on
 * GraphQLFriendsEdge, which lets FbJsonDeserializer populate edges by reflection. When the class
 * loads, an instance is registered in GlobalAutoGenDeserializerCache and the key table is built.
 * getField and getJsonFields check this table before the base class.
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

public class GraphQLFriendsEdgeDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLFriendsEdge.class, new GraphQLFriendsEdgeDeserializer());
  }

  public GraphQLFriendsEdgeDeserializer() {
    init(GraphQLFriendsEdge.class);
  }

  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      map.put("cursor", FbJsonField.jsonField(GraphQLFriendsEdge.class.getDeclaredField("cursor")));
      map.put("node", FbJsonField.jsonField(GraphQLFriendsEdge.class.getDeclaredField("node")));
    } catch (Exception e) {
      // A missing field name fails class initialization, not a later parse.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (null == field) {
      // Keys missing from the two-entry table fall back to the base lookup.
      field = super.getField(fieldName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    Set<String> fieldSet = Sets.newHashSet();
    fieldSet.addAll(jsonFieldMap.keySet());
    // The base set may be null, in which case only cursor and node are returned, in a new mutable
    // set.
    Set<String> childFields = FbJsonDeserializer.getJsonFields();
    if (null != childFields) {
      fieldSet.addAll(childFields);
    }
    return fieldSet;
  }
}
