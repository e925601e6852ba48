/*
 * Maps the JSON key "node" to the private node field of GraphQLPageRecommendationsEdge by
 * reflection. An instance is registered with GlobalAutoGenDeserializerCache when the class loads,
 * and the model's getJsonFields returns the same table.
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

public class GraphQLPageRecommendationsEdgeDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLPageRecommendationsEdge.class, new GraphQLPageRecommendationsEdgeDeserializer());
  }
  public static final Map<String, FbJsonField> JSON_FIELDS;
  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField ret = JSON_FIELDS.get(fieldName);
    if (ret == null) {
      return super.getField(fieldName);
    }
    return ret;
  }

  /**
   * Returns a new set holding "node" plus any keys the base class reports. A null base set adds
   * nothing.
   */
  public static Set<String> getJsonFields() {
    Set<String> ret = Sets.newHashSet();
    ret.addAll(JSON_FIELDS.keySet());
    Set<String> superKeys = FbJsonDeserializer.getJsonFields();
    if (superKeys != null) {
      ret.addAll(superKeys);
    }
    return ret;
  }
  static {
    Map<String, FbJsonField> tempMap;
    try {
      tempMap = Maps.newHashMap();
      tempMap.put("node", FbJsonField.jsonField(GraphQLPageRecommendationsEdge.class.getDeclaredField("node")));
      
    } catch (Exception ex) {
      // If the node field is missing, class initialization fails with an unchecked exception.
      throw Throwables.propagate(ex);
    }
    JSON_FIELDS = Collections.unmodifiableMap(tempMap);
  }

  public GraphQLPageRecommendationsEdgeDeserializer() {
    init(GraphQLPageRecommendationsEdge.class);
  }

}
