/*
 * Builds the JSON key table for TagInfoModel, mapping "time", "can_viewer_remove_tag", "location"
 * and "tagger" to the fields time, canViewerRemoveTag, location and tagger. getField checks that
 * table and otherwise defers to FbJsonDeserializer. getJsonFields returns the union of both sets
 * of names.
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

/**
 * Maps the JSON keys of a photo tag to the fields of PhotosMetadataGraphQLModels$TagInfoModel.
 * Loading the class registers one shared instance.
 */
public class PhotosMetadataGraphQLModels_TagInfoModelDeserializer extends FbJsonDeserializer {
  /**
   * Holds four entries and is read-only once assigned.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$TagInfoModel.class,
        new PhotosMetadataGraphQLModels_TagInfoModelDeserializer());
    // Declared outside the try so the map can be frozen after it; because the catch always throws,
    // the compiler treats fields as assigned at that point.
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("time", FbJsonField.jsonField(
          PhotosMetadataGraphQLModels$TagInfoModel.class.getDeclaredField("time")));
      fields.put("can_viewer_remove_tag", FbJsonField.jsonField(
          PhotosMetadataGraphQLModels$TagInfoModel.class.getDeclaredField("canViewerRemoveTag")));
      fields.put("location", FbJsonField.jsonField(
          PhotosMetadataGraphQLModels$TagInfoModel.class.getDeclaredField("location")));
      fields.put("tagger", FbJsonField.jsonField(
          PhotosMetadataGraphQLModels$TagInfoModel.class.getDeclaredField("tagger")));
    } catch (Exception e) {
      // A missing declared field ends class initialization with the rethrown exception, so
      // jsonFieldMap is never assigned.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldMap.get(fieldName);
    // For example, "tagger" returns its entry, while "id" is not local and is answered by the base
    // lookup.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Returns a new set on each call; a null base set leaves just the four local keys.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFieldMap.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public PhotosMetadataGraphQLModels_TagInfoModelDeserializer() {
    init(PhotosMetadataGraphQLModels$TagInfoModel.class);
  }
}
