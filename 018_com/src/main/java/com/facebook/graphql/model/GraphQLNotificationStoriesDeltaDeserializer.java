/*
 * Lets the shared JSON deserializer fill GraphQLNotificationStoriesDelta. The static block
 * registers an instance in the global cache and maps the keys modified_edge, removed and unchanged
 * to their fields. getField prefers that map and falls back to the base class, and getJsonFields
 * merges both key sets.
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
 * Deserializer for GraphQLNotificationStoriesDelta
 */
public class GraphQLNotificationStoriesDeltaDeserializer extends FbJsonDeserializer {
  public final static Map<String, FbJsonField> fieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLNotificationStoriesDelta.class, new GraphQLNotificationStoriesDeltaDeserializer());
    try {
    Map<String, FbJsonField> fields = Maps.newHashMap();
    // The JSON key is snake_case but the field name is camelCase, so the second string must name
    // the Java field exactly. A wrong name throws NoSuchFieldException, which propagate rethrows
    // unchecked, and the class fails to initialize.
    fields.put("modified_edge", FbJsonField.jsonField(GraphQLNotificationStoriesDelta.class.getDeclaredField("modifiedEdge")));
    fields.put("removed", FbJsonField.jsonField(GraphQLNotificationStoriesDelta.class.getDeclaredField("removed")));
    fields.put("unchanged", FbJsonField.jsonField(GraphQLNotificationStoriesDelta.class.getDeclaredField("unchanged")));
    fieldMap = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String key) {
    FbJsonField result = fieldMap.get(key);
    if (result == null) {
      return super.getField(key);
    }
    return result;
  }

  public static Set<String> getJsonFields() {
    // A fresh set on each call, so callers may change it; keys shared with the base class collapse
    // to one entry.
    Set<String> ownFields = Sets.newHashSet();
    ownFields.addAll(fieldMap.keySet());
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      ownFields.addAll(parentFields);
    }
    return ownFields;
  }

  public GraphQLNotificationStoriesDeltaDeserializer() {
    init(GraphQLNotificationStoriesDelta.class);
  }
}
