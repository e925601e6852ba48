/*
 * Supplies the JSON-key table used when reading an
 * InlineActivityInfoModel$TaggableActivityIconModel, and registers an instance in
 * GlobalAutoGenDeserializerCache when the class is initialized. The table has one key, image,
 * resolved by reflection in the static block. getField checks it before deferring to
 * FbJsonDeserializer. getJsonFields returns image plus the parent's names. The constructor sets
 * the target model class.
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

public class PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModelDeserializer extends FbJsonDeserializer {

  /**
   * Holds the single image entry and cannot be modified once the static block has finished.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    // Runs once per class load, so the cache holds the one instance created here.
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel.class, new PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModelDeserializer());
    try {
      Map<String, FbJsonField> jsonFieldBuilder = Maps.newHashMap();
      // The key and the Java field are both named image, so the lookup uses the JSON name
      // directly.
      jsonFieldBuilder.put("image", FbJsonField.jsonField(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel.class.getDeclaredField("image")));
      jsonFieldMap = Collections.unmodifiableMap(jsonFieldBuilder);
    } catch (Exception e) {
      // propagate rethrows a RuntimeException or Error as it is and wraps a checked exception, so
      // any failure here ends class initialization.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // A lookup for image is answered here; any other key falls through to the parent's getField.
    return field == null ? super.getField(fieldName) : field;
  }
  
  public static Set<String> getJsonFields() {
    // Each call returns a new set, so adding to it or removing from it leaves jsonFieldMap
    // untouched.
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    // The parent's contribution is optional; a null parent set leaves just image in the result.
    if(parentJsonFields != null) {
      jsonFields.addAll(parentJsonFields);
    }
    return jsonFields;
  }
  
  public PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModelDeserializer() {
    // Sets the model class so the base deserializer knows which type to build.
    setModelClass(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel.class);
  }
}
