/*
 * Holds the JSON field map for a photo menus node model, built once by getFields, which the static
 * block calls when the class initializes. Building it registers a new instance of this
 * deserializer, whose constructor calls init with the model class.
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
 * Maps the JSON keys of FetchPhotoMenusGraphQLModels.PagePhotoMenusModel.NodesModel to its fields, found by reflection.
 */
public class FetchPhotoMenusGraphQLModels_PagePhotoMenusModel_NodesModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fields;

  static {
    getFields();
  }

  public FetchPhotoMenusGraphQLModels_PagePhotoMenusModel_NodesModelDeserializer() {
    init(FetchPhotoMenusGraphQLModels$PagePhotoMenusModel$NodesModel.class);
  }

  public static synchronized Map<String, FbJsonField> getFields() {
    if (fields == null) {
      try {
        Map<String, FbJsonField> fieldMap = Maps.newHashMap();
        // JSON keys and Java names differ here: "page_photo_menu_photos" resolves to the declared
        // field pagePhotoMenuPhotos.
        fieldMap.put("page_photo_menu_photos", FbJsonField.jsonField(FetchPhotoMenusGraphQLModels$PagePhotoMenusModel$NodesModel.class.getDeclaredField("pagePhotoMenuPhotos")));
        fields = Collections.unmodifiableMap(fieldMap);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchPhotoMenusGraphQLModels$PagePhotoMenusModel$NodesModel.class, new FetchPhotoMenusGraphQLModels_PagePhotoMenusModel_NodesModelDeserializer());
    }
    return fields;
  }

  @Override
  public final FbJsonField getField(String name) {
    // Example: getField("page_photo_menu_photos") returns that field; any other name goes to
    // FbJsonDeserializer.getField.
    FbJsonField field = getFields().get(name);
    return field == null ? super.getField(name) : field;
  }
}
