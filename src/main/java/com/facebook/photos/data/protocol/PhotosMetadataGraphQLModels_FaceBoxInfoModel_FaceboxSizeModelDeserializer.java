/*
 * Resolves the JSON keys x and y of a FaceboxSizeModel to its declared fields x and y, and puts an
 * instance into the global deserializer cache when the class is first initialized. The static
 * table drives getField, with FbJsonDeserializer answering keys the table lacks.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PhotosMetadataGraphQLModels_FaceBoxInfoModel_FaceboxSizeModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel.class, new PhotosMetadataGraphQLModels_FaceBoxInfoModel_FaceboxSizeModelDeserializer());
    try {
      // Keys and field names coincide here, but the key is the JSON name and the getDeclaredField
      // argument is the Java name.
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("x", FbJsonField.jsonField(PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel.class.getDeclaredField("x")));
      fieldsByKey.put("y", FbJsonField.jsonField(PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel.class.getDeclaredField("y")));
      jsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Any reflection failure ends class initialization with an error, since propagate rethrows
      // it unchecked from the static block.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Example: getField("y") returns the y field from the table, while getField("z") misses and
    // asks super.getField.
    FbJsonField field = jsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public PhotosMetadataGraphQLModels_FaceBoxInfoModel_FaceboxSizeModelDeserializer() {
    init(PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel.class);
  }
}
