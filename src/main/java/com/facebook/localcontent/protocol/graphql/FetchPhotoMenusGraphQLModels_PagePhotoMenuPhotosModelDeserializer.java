/*
 * Builds, once, the map from the JSON key edges to the edges field of PagePhotoMenuPhotosModel,
 * and registers a deserializer for that model in the global cache. Class loading triggers the
 * build through the static block. The model's getJsonFields returns the map, and getField uses it
 * before the parent class's lookup.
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
 * Maps the JSON keys of FetchPhotoMenusGraphQLModels.PagePhotoMenuPhotosModel to its fields, found by reflection.
 */
public class FetchPhotoMenusGraphQLModels_PagePhotoMenuPhotosModelDeserializer extends FbJsonDeserializer {
  /**
   * Stays null until getFields builds it under the class lock; then it is unmodifiable and shared.
   */
  private static Map<String, FbJsonField> fields;

  static {
    getFields();
  }

  public FetchPhotoMenusGraphQLModels_PagePhotoMenuPhotosModelDeserializer() {
    init(FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel.class);
  }

  public static synchronized Map<String, FbJsonField> getFields() {
    if (fields == null) {
      try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        // Lookup is by the Java field name; if it no longer matches, getDeclaredField throws and
        // class loading fails through the static block.
        fieldMap.put("edges", FbJsonField.jsonField(FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel.class.getDeclaredField("edges")));
        fields = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      // Reached only on the building call, since fields is already set and later calls skip this
      // block.
      GlobalAutoGenDeserializerCache.register(FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel.class, new FetchPhotoMenusGraphQLModels_PagePhotoMenuPhotosModelDeserializer());
    }
    return fields;
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField field = getFields().get(name);
    // Example: edges resolves from the map; any other key goes to FbJsonDeserializer.getField.
    return field == null ? super.getField(name) : field;
  }
}
