/*
 * Registers a deserializer for GraphQLPageCouponsConnection and builds its reflective field table
 * for "count" and "nodes". getField looks names up there before deferring to the base class. The
 * model's getJsonFields exposes this same unmodifiable map.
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
 * Auto-generated Deserializer for GraphQLPageCouponsConnection
 */
public class GraphQLPageCouponsConnectionDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(GraphQLPageCouponsConnection.class,
        new GraphQLPageCouponsConnectionDeserializer());
  }

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    Map<String, FbJsonField> _jsonFieldMap;
    try {
      _jsonFieldMap = Maps.newHashMap();
      _jsonFieldMap.put("count", FbJsonField.jsonField(
          GraphQLPageCouponsConnection.class.getDeclaredField("count")));
      // GraphQLCoupon.class tells the field which type to build for each element of the nodes
      // list.
      _jsonFieldMap.put("nodes", FbJsonField.jsonField(
          GraphQLPageCouponsConnection.class.getDeclaredField("nodes"), GraphQLCoupon.class));
    } catch (Exception e) {
      // A missing declared field is rethrown unchecked, so class initialization fails.
      throw Throwables.propagate(e);
    }

    jsonFieldMap = Collections.unmodifiableMap(_jsonFieldMap);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField jsonField = jsonFieldMap.get(fieldName);
    if (jsonField != null) {
      return jsonField;
    }
    return super.getField(fieldName);
  }

  public static Set<String> getJsonFields() {
    Set<String> s = Sets.newHashSet();
    s.addAll(jsonFieldMap.keySet());
    // The base-class set is added only when it is not null, and the result is a new set on each
    // call.
    Set<String> fs = FbJsonDeserializer.getJsonFields();
    if (fs != null) {
      s.addAll(fs);
    }
    return s;
  }

  public GraphQLPageCouponsConnectionDeserializer() {
    init(GraphQLPageCouponsConnection.class);
  }
}
