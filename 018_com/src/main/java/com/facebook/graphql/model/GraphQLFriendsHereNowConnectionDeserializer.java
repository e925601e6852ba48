/*
 * Maps the single JSON key nodes to the private nodes field of GraphQLFriendsHereNowConnection,
 * with GraphQLUser passed as the model class, so that FbJsonDeserializer can populate it by
 * reflection. When the class loads, an instance is registered in GlobalAutoGenDeserializerCache
 * and the table is built. getField and getJsonFields check this table first.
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

public class GraphQLFriendsHereNowConnectionDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLFriendsHereNowConnection.class, new GraphQLFriendsHereNowConnectionDeserializer());
  }

  public GraphQLFriendsHereNowConnectionDeserializer() {
    init(GraphQLFriendsHereNowConnection.class);
  }

  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      map.put("nodes", FbJsonField.jsonField(GraphQLFriendsHereNowConnection.class.getDeclaredField("nodes"), GraphQLUser.class));
    } catch (Exception e) {
      // A renamed field fails class initialization immediately.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (null == field) {
      // Any key other than nodes goes to the base lookup.
      field = super.getField(fieldName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    Set<String> fieldSet = Sets.newHashSet();
    fieldSet.addAll(jsonFieldMap.keySet());
    // A null base set leaves just nodes in the new mutable set.
    Set<String> childFields = FbJsonDeserializer.getJsonFields();
    if (null != childFields) {
      fieldSet.addAll(childFields);
    }
    return fieldSet;
  }
}
