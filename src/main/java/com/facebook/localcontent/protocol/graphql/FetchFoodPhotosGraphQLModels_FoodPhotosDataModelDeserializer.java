/*
 * Builds, once, the map from the JSON key food_photos to the foodPhotos field of
 * FoodPhotosDataModel, and registers a deserializer for that model in the global cache. The static
 * block builds it when the class loads. The model's getJsonFields returns the map, and getField
 * looks in it before asking the parent class.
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
 * Maps the JSON keys of FetchFoodPhotosGraphQLModels.FoodPhotosDataModel to its fields, found by reflection.
 */
public class FetchFoodPhotosGraphQLModels_FoodPhotosDataModelDeserializer extends FbJsonDeserializer {
  /**
   * Null until getFields first finishes, then an unmodifiable map shared by all callers.
   */
  private static Map<String, FbJsonField> fields;

  static {
    getFields();
  }

  public FetchFoodPhotosGraphQLModels_FoodPhotosDataModelDeserializer() {
    init(FetchFoodPhotosGraphQLModels$FoodPhotosDataModel.class);
  }

  public static synchronized Map<String, FbJsonField> getFields() {
    if (fields == null) {
      try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        // getDeclaredField looks up the Java name, so renaming foodPhotos alone makes this throw,
        // and because the static block calls getFields, the class then fails to load.
        fieldMap.put("food_photos", FbJsonField.jsonField(FetchFoodPhotosGraphQLModels$FoodPhotosDataModel.class.getDeclaredField("foodPhotos")));
        fields = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchFoodPhotosGraphQLModels$FoodPhotosDataModel.class, new FetchFoodPhotosGraphQLModels_FoodPhotosDataModelDeserializer());
    }
    return fields;
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField field = getFields().get(name);
    // Example: food_photos resolves from the map; any other name goes to
    // FbJsonDeserializer.getField.
    return field == null ? super.getField(name) : field;
  }
}
