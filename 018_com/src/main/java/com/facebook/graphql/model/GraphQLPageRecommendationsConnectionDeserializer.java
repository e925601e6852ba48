/*
 * Maps the JSON keys "edges", "nodes" and "page_info" to private fields of
 * GraphQLPageRecommendationsConnection by reflection. An instance is registered with
 * GlobalAutoGenDeserializerCache when the class loads. The model's getJsonFields returns this same
 * JSON_FIELDS table.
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

public class GraphQLPageRecommendationsConnectionDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLPageRecommendationsConnection.class, new GraphQLPageRecommendationsConnectionDeserializer());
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
   * Returns a new mutable set holding this class's keys together with the base class's keys. A
   * null base set adds nothing.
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
      // The two list fields also pass their element class, while page_info passes only the field.
      tempMap.put("edges", FbJsonField.jsonField(GraphQLPageRecommendationsConnection.class.getDeclaredField("edges"), GraphQLPageRecommendationsEdge.class));
      tempMap.put("nodes", FbJsonField.jsonField(GraphQLPageRecommendationsConnection.class.getDeclaredField("nodes"), GraphQLContactRecommendationField.class));
      tempMap.put("page_info", FbJsonField.jsonField(GraphQLPageRecommendationsConnection.class.getDeclaredField("pageInfo")));
      
    } catch (Exception ex) {
      // A renamed field makes getDeclaredField throw, and that exception is rethrown unchecked, so
      // class initialization fails instead of leaving JSON_FIELDS unset.
      throw Throwables.propagate(ex);
    }
    JSON_FIELDS = Collections.unmodifiableMap(tempMap);
  }

  public GraphQLPageRecommendationsConnectionDeserializer() {
    init(GraphQLPageRecommendationsConnection.class);
  }

}
