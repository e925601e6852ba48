/*
 * Maps the single JSON key of the photo menus data model to its reflected field and registers this
 * deserializer for the model. The map is built under synchronization on first use, which the
 * static block forces at class initialization. Every later call returns the same unmodifiable
 * instance.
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
 * Maps the JSON keys of FetchPhotoMenusGraphQLModels.PhotoMenusDataModel to its fields, found by reflection.
 */
public class FetchPhotoMenusGraphQLModels_PhotoMenusDataModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fields;

  static {
    getFields();
  }

  public FetchPhotoMenusGraphQLModels_PhotoMenusDataModelDeserializer() {
    init(FetchPhotoMenusGraphQLModels$PhotoMenusDataModel.class);
  }

  public static synchronized Map<String, FbJsonField> getFields() {
    if (fields == null) {
      try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        // Key "page_photo_menus" binds to the field pagePhotoMenus; if the model lacks that field,
        // getDeclaredField throws NoSuchFieldException.
        fieldMap.put("page_photo_menus", FbJsonField.jsonField(FetchPhotoMenusGraphQLModels$PhotoMenusDataModel.class.getDeclaredField("pagePhotoMenus")));
        fields = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchPhotoMenusGraphQLModels$PhotoMenusDataModel.class, new FetchPhotoMenusGraphQLModels_PhotoMenusDataModelDeserializer());
    }
    return fields;
  }

  @Override
  public final FbJsonField getField(String name) {
    FbJsonField field = getFields().get(name);
    return field == null ? super.getField(name) : field;
  }
}
