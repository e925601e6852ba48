/*
 * Maps the native_store_id and native_store_url keys to the native store object model, the deepest
 * nested type under attribution app, for reflective deserialization. The static block registers an
 * instance with GlobalAutoGenDeserializerCache and then builds the two-entry table. getField reads
 * it before deferring to the superclass, and getJsonFields merges both key sets into a new set.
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

public class PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AttributionAppModel_NativeStoreObjectModelDeserializer extends FbJsonDeserializer {
  /**
   * Two entries, each a snake_case key bound to its camelCase model field; unmodifiable after the
   * static block.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel.class, new PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AttributionAppModel_NativeStoreObjectModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      fields.put("native_store_id", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel.class.getDeclaredField("nativeStoreId")));
      fields.put("native_store_url", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel.class.getDeclaredField("nativeStoreUrl")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * With null from the superclass the result holds just the two own keys; otherwise it is the
   * union of both sets, with duplicates removed.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  /**
   * Ties this instance to the model class; all instances share the static table.
   */
  public PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_AttributionAppModel_NativeStoreObjectModelDeserializer() {
    init(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AttributionAppModel$NativeStoreObjectModel.class);
  }
}
