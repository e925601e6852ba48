/*
 * Keeps a lazily built, unmodifiable map from JSON key to reflected field for the photo menus
 * model, shared by every instance. getFields fills it under the class lock, registers a
 * deserializer with GlobalAutoGenDeserializerCache, and returns the same map afterwards. getField
 * looks names up there first.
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
 * Maps the JSON keys of FetchPhotoMenusGraphQLModels.PagePhotoMenusModel to its fields, found by reflection.
 */
public class FetchPhotoMenusGraphQLModels_PagePhotoMenusModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fields;

  static {
    getFields();
  }

  public FetchPhotoMenusGraphQLModels_PagePhotoMenusModelDeserializer() {
    init(FetchPhotoMenusGraphQLModels$PagePhotoMenusModel.class);
  }

  public static synchronized Map<String, FbJsonField> getFields() {
    if (fields == null) {
      try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        fieldMap.put("nodes", FbJsonField.jsonField(FetchPhotoMenusGraphQLModels$PagePhotoMenusModel.class.getDeclaredField("nodes")));
        fields = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        // Propagate rethrows the reflection failure unchecked and registration is skipped; when
        // this happens from the static block, class initialization fails and the deserializer
        // cannot be used.
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchPhotoMenusGraphQLModels$PagePhotoMenusModel.class, new FetchPhotoMenusGraphQLModels_PagePhotoMenusModelDeserializer());
    }
    return fields;
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField field = getFields().get(name);
    return field == null ? super.getField(name) : field;
  }
}
