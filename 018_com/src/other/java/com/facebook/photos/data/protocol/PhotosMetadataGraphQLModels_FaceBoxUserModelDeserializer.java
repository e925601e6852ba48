/*
 * Supplies the JSON-key table for reading a FaceBoxUserModel, and registers an instance in
 * GlobalAutoGenDeserializerCache when the class is initialized. That table has a single entry, id,
 * taken from the model by reflection. getField consults it before asking FbJsonDeserializer.
 * getJsonFields returns id together with the parent's names. The constructor sets the model class
 * on every instance.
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

public class PhotosMetadataGraphQLModels_FaceBoxUserModelDeserializer extends FbJsonDeserializer {

  /**
   * A one-entry table built at class initialization and wrapped so that it cannot be modified
   * afterwards.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    // Registering in the static block means the cache receives this deserializer once, when the
    // class is loaded.
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$FaceBoxUserModel.class, new PhotosMetadataGraphQLModels_FaceBoxUserModelDeserializer());
    try {
      Map<String, FbJsonField> jsonFieldBuilder = Maps.newHashMap();
      // The JSON key id and the Java field id share one name, so the key is passed to
      // getDeclaredField unchanged.
      jsonFieldBuilder.put("id", FbJsonField.jsonField(PhotosMetadataGraphQLModels$FaceBoxUserModel.class.getDeclaredField("id")));
      jsonFieldMap = Collections.unmodifiableMap(jsonFieldBuilder);
    } catch (Exception e) {
      // If id were not a declared field of the model, this rethrow would leave the static block,
      // and class initialization would fail with ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Only id is answered locally; every other name is passed to the parent implementation.
    FbJsonField field = jsonFieldMap.get(fieldName);
    return field == null ? super.getField(fieldName) : field;
  }
  
  public static Set<String> getJsonFields() {
    // Returns a new set holding id plus any parent keys; if the parent set also contains id, the
    // set keeps just one copy.
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    if(parentJsonFields != null) {
      jsonFields.addAll(parentJsonFields);
    }
    return jsonFields;
  }
  
  public PhotosMetadataGraphQLModels_FaceBoxUserModelDeserializer() {
    // Binds this deserializer to FaceBoxUserModel, the class it produces.
    setModelClass(PhotosMetadataGraphQLModels$FaceBoxUserModel.class);
  }
}
