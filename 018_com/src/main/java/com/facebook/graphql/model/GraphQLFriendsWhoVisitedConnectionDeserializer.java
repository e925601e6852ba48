/*
 * Maps JSON names to the reflected fields of GraphQLFriendsWhoVisitedConnection and registers an
 * instance for that class when this class is first initialized. The static block fills jsonFields
 * once, and getField and getJsonFields consult it before the FbJsonDeserializer base.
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

public class GraphQLFriendsWhoVisitedConnectionDeserializer
    extends FbJsonDeserializer {

  public final static Map<String, FbJsonField> jsonFields;

  @Override
  public FbJsonField getField(String name) {
    // Names found in this map take priority; any other name falls back to the base class.
    FbJsonField result = jsonFields.get(name);
    if (result == null) {
      return super.getField(name);
    }
    return result;
  }

  public static Set<String> getJsonFields() {
    // Each call builds a fresh set, so callers can modify it without touching jsonFields.
    Set<String> jsonFieldsSet = Sets.newHashSet();
    jsonFieldsSet.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      jsonFieldsSet.addAll(superFields);
    }
    return jsonFieldsSet;
  }

  static {
    GlobalAutoGenDeserializerCache.register(
        GraphQLFriendsWhoVisitedConnection.class,
        new GraphQLFriendsWhoVisitedConnectionDeserializer());

    Map<String, FbJsonField> jsonMap;
    try {
      jsonMap = Maps.newHashMap();
      // These strings must match the model's declared field names; a mismatch throws here and
      // class initialization fails.
      jsonMap.put("count",
          FbJsonField.jsonField(GraphQLFriendsWhoVisitedConnection.class.getDeclaredField("count")));
      jsonMap.put("nodes",
          FbJsonField.jsonField(GraphQLFriendsWhoVisitedConnection.class.getDeclaredField("nodes"), GraphQLUser.class));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(jsonMap);
  }

  public GraphQLFriendsWhoVisitedConnectionDeserializer() {
    init(GraphQLFriendsWhoVisitedConnection.class);
  }
}
