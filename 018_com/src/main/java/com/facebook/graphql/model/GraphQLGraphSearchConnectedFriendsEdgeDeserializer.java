/*
 * Lets a generic JSON deserializer fill a GraphQLGraphSearchConnectedFriendsEdge by mapping "node"
 * to the model's private field. The static block runs once, when the class loads: it registers an
 * instance in the global cache, then builds an unmodifiable one-entry table that the model's
 * getJsonFields also returns.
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

public class GraphQLGraphSearchConnectedFriendsEdgeDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;
  static {
    // The cache entry is created while this static block is still running, so its constructor's
    // init call comes before jsonFields is assigned.
    GlobalAutoGenDeserializerCache.register(GraphQLGraphSearchConnectedFriendsEdge.class, new GraphQLGraphSearchConnectedFriendsEdgeDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // If the model's field is renamed, the lookup throws and class initialization fails through
      // Throwables.propagate.
      fields.put("node", FbJsonField.jsonField(GraphQLGraphSearchConnectedFriendsEdge.class.getDeclaredField("node")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Only "node" resolves here; any other name goes to the superclass lookup.
    FbJsonField jsonField = jsonFields.get(fieldName);
    if (jsonField == null) {
      jsonField = super.getField(fieldName);
    }
    return jsonField;
  }

  public static Set<String> getJsonFields() {
    // Returns a new set each call: "node" plus the superclass names when that set is not null.
    Set<String> allFieldsSet = Sets.newHashSet();
    allFieldsSet.addAll(jsonFields.keySet());

    Set<String> cachedFields = FbJsonDeserializer.getJsonFields();
    if (cachedFields != null) {
      allFieldsSet.addAll(cachedFields);
    }
    return allFieldsSet;
  }

  public GraphQLGraphSearchConnectedFriendsEdgeDeserializer() {
    init(GraphQLGraphSearchConnectedFriendsEdge.class);
  }
}
