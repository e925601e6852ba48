/*
 * Builds the table a reflective deserializer uses to fill the without-feedback media metadata
 * model from JSON. On class initialization the static block registers an instance with
 * GlobalAutoGenDeserializerCache. It then resolves each model field by its Java name and stores it
 * under its JSON key. getField answers from this table first and defers to the superclass
 * otherwise, and getJsonFields merges both key sets into a fresh set.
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

public class PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModelDeserializer extends FbJsonDeserializer {
  /**
   * Keyed by JSON name and valued by the reflected model field; the view is unmodifiable and the
   * backing map is kept nowhere else, so the table is fixed once the class is initialized.
   */
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    // Because registration sits in the static block, the cache knows this deserializer only after
    // the class has been initialized.
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class, new PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModelDeserializer());
    try {
      // Each key string must match the JSON the model is read from, and each argument to
      // getDeclaredField must match the model's Java field name exactly; the two are kept in step
      // by hand, one line per field.
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("__type__", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("can_viewer_add_tags", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("canViewerAddTags")));
      fieldsByKey.put("can_viewer_delete", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("canViewerDelete")));
      fieldsByKey.put("can_viewer_edit", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("canViewerEdit")));
      fieldsByKey.put("can_viewer_export", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("canViewerExport")));
      fieldsByKey.put("can_viewer_make_cover_photo", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("canViewerMakeCoverPhoto")));
      fieldsByKey.put("can_viewer_make_profile_picture", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("canViewerMakeProfilePicture")));
      fieldsByKey.put("can_viewer_report", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("canViewerReport")));
      fieldsByKey.put("can_viewer_untag", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("canViewerUntag")));
      fieldsByKey.put("album", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("album")));
      fieldsByKey.put("created_time", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("createdTime")));
      fieldsByKey.put("creation_story", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("creationStory")));
      fieldsByKey.put("explicit_place", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("explicitPlace")));
      fieldsByKey.put("focus", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("focus")));
      fieldsByKey.put("face_boxes", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("faceBoxes")));
      fieldsByKey.put("id", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("id")));
      fieldsByKey.put("image", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("image")));
      // These four image keys are camelCase, unlike the snake_case keys around them, and the
      // paired serializer writes the same strings, so a value it writes is read back into the same
      // fields.
      fieldsByKey.put("imageHigh", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("imageHigh")));
      fieldsByKey.put("imageLow", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("imageLow")));
      fieldsByKey.put("imageMedium", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("imageMedium")));
      fieldsByKey.put("imageTiny", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("imageTiny")));
      fieldsByKey.put("inline_activities", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("inlineActivities")));
      fieldsByKey.put("message", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("message")));
      fieldsByKey.put("owner", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("owner")));
      fieldsByKey.put("tags", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("tags")));
      fieldsByKey.put("with_tags", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class.getDeclaredField("withTags")));
      fieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // Throwables.propagate rethrows unchecked exceptions unchanged and wraps checked ones such
      // as NoSuchFieldException, so a model field renamed without updating its string here fails
      // class initialization with ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Static, so it hides rather than overrides the superclass method; it returns a new mutable set
   * on each call, so callers may change it without touching the table.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldNameToJsonFieldMap.keySet());
    // A null result from the superclass is skipped rather than added, and a key present in both
    // sets appears once because the result is a set.
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Example: "imageHigh" is found here and returned directly, while "image_high" is not a key in
    // this table and goes to the superclass lookup.
    FbJsonField field = fieldNameToJsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModelDeserializer() {
    // Binds this deserializer to the model class through the superclass; the field table itself is
    // static and shared by all instances.
    init(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel.class);
  }
}
