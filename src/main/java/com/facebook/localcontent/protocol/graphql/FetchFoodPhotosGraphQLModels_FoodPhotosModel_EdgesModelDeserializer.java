/*
 * Builds, once, the map from the JSON key node to the node field of the food photo EdgesModel, and
 * registers a deserializer for that model in the global cache. The static block runs the build on
 * class load. The model's getJsonFields returns the map, and getField checks it before deferring
 * to the parent class.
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
 * Maps the JSON keys of FetchFoodPhotosGraphQLModels.FoodPhotosModel.EdgesModel to its fields, found by reflection.
 */
public class FetchFoodPhotosGraphQLModels_FoodPhotosModel_EdgesModelDeserializer extends FbJsonDeserializer {
  /**
   * Starts null. The first completed getFields call sets it, and every later call returns it
   * unchanged.
   */
  private static Map<String, FbJsonField> fields;

  static {
    getFields();
  }

  public FetchFoodPhotosGraphQLModels_FoodPhotosModel_EdgesModelDeserializer() {
    init(FetchFoodPhotosGraphQLModels$FoodPhotosModel$EdgesModel.class);
  }

  /**
   * synchronized keeps two threads from building the map or registering twice, since the null
   * check and the assignment happen under one lock.
   */
  public static synchronized Map<String, FbJsonField> getFields() {
    if (fields == null) {
      try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        // The Java field is named node like the JSON key, but the lookup is by the Java name,
        // which must keep matching the model.
        fieldMap.put("node", FbJsonField.jsonField(FetchFoodPhotosGraphQLModels$FoodPhotosModel$EdgesModel.class.getDeclaredField("node")));
        fields = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchFoodPhotosGraphQLModels$FoodPhotosModel$EdgesModel.class, new FetchFoodPhotosGraphQLModels_FoodPhotosModel_EdgesModelDeserializer());
    }
    return fields;
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField field = getFields().get(name);
    // Example: a request for node is served from the map; any other key is left to
    // FbJsonDeserializer.getField.
    return field == null ? super.getField(name) : field;
  }
}
