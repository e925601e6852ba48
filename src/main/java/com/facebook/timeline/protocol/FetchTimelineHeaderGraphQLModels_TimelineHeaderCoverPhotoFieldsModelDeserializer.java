/*
 * Maps the twelve JSON keys of a timeline header cover photo model to its fields: id, focus,
 * several image sizes and resolutions, album, uri and preview_payload. The static block registers
 * an instance in GlobalAutoGenDeserializerCache and builds an unmodifiable jsonFields table.
 * getField reads that table before asking the superclass, and getJsonFields merges its keys with
 * the superclass set.
 */
package com.facebook.timeline.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderCoverPhotoFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is registered before jsonFields is built; lookups through the cached instance
    // depend on the table, so they belong after class initialization.
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderCoverPhotoFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // Each key is the snake_case form of its Java field, for example image_high for imageHigh
      // and preview_payload for previewPayload.
      fields.put("id", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel.class.getDeclaredField("id")));
      fields.put("focus", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel.class.getDeclaredField("focus")));
      fields.put("image_high", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel.class.getDeclaredField("imageHigh")));
      fields.put("image_medium", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel.class.getDeclaredField("imageMedium")));
      fields.put("image_low", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel.class.getDeclaredField("imageLow")));
      fields.put("image_tiny", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel.class.getDeclaredField("imageTiny")));
      // image, low_res_image and high_res_image are keys separate from the four image_* sizes, and
      // each is bound to its own field.
      fields.put("image", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel.class.getDeclaredField("image")));
      fields.put("low_res_image", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel.class.getDeclaredField("lowResImage")));
      fields.put("high_res_image", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel.class.getDeclaredField("highResImage")));
      fields.put("album", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel.class.getDeclaredField("album")));
      fields.put("uri", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel.class.getDeclaredField("uri")));
      fields.put("preview_payload", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel.class.getDeclaredField("previewPayload")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // A missing field such as imageTiny ends up here, and class initialization fails through an
      // unchecked rethrow.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set of the twelve local keys, plus the superclass names when that set is
   * non-null.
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
    // "album" resolves locally; a key outside the twelve, such as "has_next_page", goes to
    // super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchTimelineHeaderGraphQLModels_TimelineHeaderCoverPhotoFieldsModelDeserializer() {
    init(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel.class);
  }
}
