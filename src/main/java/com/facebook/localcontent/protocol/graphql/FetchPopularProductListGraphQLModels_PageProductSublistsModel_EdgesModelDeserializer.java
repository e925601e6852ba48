/*
 * Resolves the JSON key "node" to the node field of a sublist edge, building the map once when the
 * class loads. After the map is stored, getFields registers a new deserializer for the edge model
 * with the global cache, so a failure to find the field leaves nothing registered; getField falls
 * back to the superclass for unknown names.
 */
package com.facebook.localcontent.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

/**
 * Maps the JSON keys of FetchPopularProductListGraphQLModels.PageProductSublistsModel.EdgesModel to its fields, found by reflection.
 */
public class FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fields;

  static {
    getFields();
  }

  public FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModelDeserializer() {
    init(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel.class);
  }

  public static synchronized Map<String, FbJsonField> getFields() {
    // Runs only on the first successful call; each later call returns the same map object.
    if (fields == null) {
      try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        // The Java field name must match exactly, or getDeclaredField throws NoSuchFieldException.
        fieldMap.put("node", FbJsonField.jsonField(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel.class.getDeclaredField("node")));
        fields = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchPopularProductListGraphQLModels$PageProductSublistsModel$EdgesModel.class, new FetchPopularProductListGraphQLModels_PageProductSublistsModel_EdgesModelDeserializer());
    }
    return fields;
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField field = getFields().get(name);
    return field == null ? super.getField(name) : field;
  }
}
