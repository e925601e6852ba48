/*
 * Maps JSON keys to fields of GraphQLNegativeFeedbackActionsEdge for the shared deserializer base.
 * The static block registers an instance in the global cache and builds an unmodifiable map
 * holding the single key node. getField looks keys up there before asking the base class, and
 * getJsonFields returns a fresh set of all known keys.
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
 * Deserializer for GraphQLNegativeFeedbackActionsEdge
 */
public class GraphQLNegativeFeedbackActionsEdgeDeserializer extends FbJsonDeserializer {
  public final static Map<String, FbJsonField> fieldMap;
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLNegativeFeedbackActionsEdge.class, new GraphQLNegativeFeedbackActionsEdgeDeserializer());
    try {
    Map<String, FbJsonField> fields = Maps.newHashMap();
    // getDeclaredField throws if the node field is renamed; propagate rethrows it unchecked, so
    // the class fails to initialize.
    fields.put("node", FbJsonField.jsonField(GraphQLNegativeFeedbackActionsEdge.class.getDeclaredField("node")));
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
    Set<String> ownFields = Sets.newHashSet();
    ownFields.addAll(fieldMap.keySet());
    Set<String> parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      ownFields.addAll(parentFields);
    }
    return ownFields;
  }

  public GraphQLNegativeFeedbackActionsEdgeDeserializer() {
    init(GraphQLNegativeFeedbackActionsEdge.class);
  }
}
