/*
 * Lets the reflective deserializer fill the album model nested in without-feedback media metadata;
 * its only mapped JSON key is id. The static block registers an instance with
 * GlobalAutoGenDeserializerCache and builds the one-entry table. getField checks that table before
 * deferring to the superclass, and getJsonFields merges both key sets.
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

public class PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AlbumModelDeserializer extends FbJsonDeserializer {
  /**
   * One entry, id, mapped to the model's id field; unmodifiable after initialization.
   */
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel.class, new PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AlbumModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("id", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel.class.getDeclaredField("id")));
      fieldsByJsonName = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Example: if the superclass reports null, the result is just the set holding id.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldsByJsonName.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldsByJsonName.get(fieldName);
    if (field != null) {
      return field;
    }
    // Any name other than id, such as name, is resolved by the superclass.
    return super.getField(fieldName);
  }

  public PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AlbumModelDeserializer() {
    init(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel.class);
  }
}
