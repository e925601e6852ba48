/*
 * Reads JSON into SimpleMediaFeedbackModel$TopLevelCommentsModel, whose only key "count" maps to
 * its count field. Class loading registers a shared instance with GlobalAutoGenDeserializerCache
 * and builds the unmodifiable table. getField and getJsonFields consult that table ahead of
 * FbJsonDeserializer.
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

public class PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_TopLevelCommentsModelDeserializer extends FbJsonDeserializer {
  /**
   * One entry, "count", which cannot be changed after the static block.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel.class, new PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_TopLevelCommentsModelDeserializer());
    // If getDeclaredField fails, Throwables.propagate rethrows the exception unchecked and the
    // class does not initialize.
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("count", FbJsonField.jsonField(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel.class.getDeclaredField("count")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new set on each call, e.g. {"count"} plus the base set; a null base set adds nothing.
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
    // A "count" lookup returns the local entry; any other name returns super.getField's result.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public PhotosMetadataGraphQLModels_SimpleMediaFeedbackModel_TopLevelCommentsModelDeserializer() {
    init(PhotosMetadataGraphQLModels$SimpleMediaFeedbackModel$TopLevelCommentsModel.class);
  }
}
