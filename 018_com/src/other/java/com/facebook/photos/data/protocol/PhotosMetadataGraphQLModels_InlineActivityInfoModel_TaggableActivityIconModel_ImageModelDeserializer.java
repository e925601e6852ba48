/*
 * Supplies the JSON-key table used when reading an
 * InlineActivityInfoModel$TaggableActivityIconModel$ImageModel, and registers an instance in
 * GlobalAutoGenDeserializerCache when the class is initialized. The table has one entry, uri,
 * looked up on the model through reflection. getField prefers that entry and falls back to
 * FbJsonDeserializer. getJsonFields merges uri with the parent's names. The constructor records
 * the model class.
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

public class PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModel_ImageModelDeserializer extends FbJsonDeserializer {

  /**
   * A single-entry, unmodifiable table that is filled once while the class initializes.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    // The instance passed to the cache has already run the constructor, so its model class is set
    // before it is registered.
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel.class, new PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModel_ImageModelDeserializer());
    try {
      Map<String, FbJsonField> jsonFieldBuilder = Maps.newHashMap();
      // The JSON key uri and the model field uri have the same name, so no key translation is
      // needed.
      jsonFieldBuilder.put("uri", FbJsonField.jsonField(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel.class.getDeclaredField("uri")));
      jsonFieldMap = Collections.unmodifiableMap(jsonFieldBuilder);
    } catch (Exception e) {
      // If the field cannot be found, the exception is rethrown unchecked, and the failure escapes
      // the static block as an initialization error for this class.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // Only uri is resolved locally; a key such as url, or any other name, is handled by
    // super.getField.
    return field == null ? super.getField(fieldName) : field;
  }
  
  public static Set<String> getJsonFields() {
    // Starts with the local uri key in a fresh HashSet, so the caller owns the returned set.
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    // The parent's names are added only when that call returns a non-null set; names shared with
    // uri collapse into one element.
    if(parentJsonFields != null) {
      jsonFields.addAll(parentJsonFields);
    }
    return jsonFields;
  }
  
  public PhotosMetadataGraphQLModels_InlineActivityInfoModel_TaggableActivityIconModel_ImageModelDeserializer() {
    // Makes this deserializer produce ImageModel instances.
    setModelClass(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel$ImageModel.class);
  }
}
