/*
 * Registers the JSON deserializer for the blob attachment model when the class loads. It then
 * builds an unmodifiable map from each JSON key to the model field it fills, found by reflection.
 * Most keys are snake_case forms of the field names, with two exceptions: __type__ maps to
 * graphqlObjectType, and streamingImageThumbnail keeps the field's camel case. getField consults
 * this map first and falls back to the parent deserializer. getJsonFields returns the union of
 * both key sets. The serializer writes the same keys, so a model written to JSON can be read back.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The registration runs first, before the field map below is assigned, so any exception in
    // building the map comes after the deserializer is already in the cache.
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class, new ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("animated_image_full_screen", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("animatedImageFullScreen")));
      fieldsByKey.put("animated_image_large_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("animatedImageLargePreview")));
      fieldsByKey.put("animated_image_medium_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("animatedImageMediumPreview")));
      fieldsByKey.put("animated_image_original_dimensions", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("animatedImageOriginalDimensions")));
      fieldsByKey.put("animated_image_small_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("animatedImageSmallPreview")));
      fieldsByKey.put("animated_static_image_full_screen", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("animatedStaticImageFullScreen")));
      fieldsByKey.put("animated_static_image_large_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("animatedStaticImageLargePreview")));
      fieldsByKey.put("animated_static_image_medium_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("animatedStaticImageMediumPreview")));
      fieldsByKey.put("animated_static_image_small_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("animatedStaticImageSmallPreview")));
      fieldsByKey.put("attachment_fbid", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("attachmentFbid")));
      fieldsByKey.put("attribution_app", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("attributionApp")));
      // Only this entry also names an element class, so each item of the JSON array can be built
      // as an AttributionAppScopedIdsModel; the other entries pass the field alone.
      fieldsByKey.put("attribution_app_scoped_ids", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("attributionAppScopedIds"), AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel.class));
      fieldsByKey.put("attribution_metadata", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("attributionMetadata")));
      fieldsByKey.put("filename", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("filename")));
      fieldsByKey.put("filesize", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("filesize")));
      // The key __type__ fills graphqlObjectType; the serializer writes that field directly under
      // the same key.
      fieldsByKey.put("__type__", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("image_full_screen", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("imageFullScreen")));
      fieldsByKey.put("image_large_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("imageLargePreview")));
      fieldsByKey.put("image_medium_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("imageMediumPreview")));
      fieldsByKey.put("image_small_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("imageSmallPreview")));
      fieldsByKey.put("image_type", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("imageType")));
      fieldsByKey.put("mimetype", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("mimetype")));
      fieldsByKey.put("original_dimensions", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("originalDimensions")));
      fieldsByKey.put("playable_duration_in_ms", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("playableDurationInMs")));
      fieldsByKey.put("rotation", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("rotation")));
      // This key is camel case, unlike the snake_case keys around it. The serializer uses the same
      // spelling, so round trips still match.
      fieldsByKey.put("streamingImageThumbnail", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("streamingImageThumbnail")));
      fieldsByKey.put("video_filesize", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("videoFilesize")));
      fieldsByKey.put("video_type", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("videoType")));
      fieldsByKey.put("video_url", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class.getDeclaredField("videoUrl")));
      // Made unmodifiable because the static map is shared by every lookup for the life of the
      // process.
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // A getDeclaredField miss for any of the listed names lands here, and propagate rethrows it
      // unchecked, so class initialization fails.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set on each call. For example, it holds video_url from this map plus whatever
   * the parent reports, and it skips the parent's keys when the parent returns null.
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
    // Key lookup: for example, getField("video_url") returns the videoUrl entry, while a key
    // absent from the map, such as "id", goes to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  /**
   * Binds this deserializer to the blob attachment model class.
   */
  public ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModelDeserializer() {
    init(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class);
  }
}
