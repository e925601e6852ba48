/*
 * Maps every JSON key of a MediaMetadataModel to the Java field that receives it. The table is
 * built once by reflection in the static block, and an instance is registered with the global
 * deserializer cache before that table exists. getField tries the table and then the
 * FbJsonDeserializer lookup, and the static getJsonFields returns a new set joining the table's
 * keys with the superclass names. Each key is the snake_case JSON name and each getDeclaredField
 * argument the camelCase Java name, and both must match exactly.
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

public class PhotosMetadataGraphQLModels_MediaMetadataModelDeserializer extends FbJsonDeserializer {
  /**
   * An unmodifiable table of 33 entries, one per put below, keyed by JSON name.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Constructing the instance here runs its constructor while jsonFields is still null, since
    // the assignment comes later in this block.
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$MediaMetadataModel.class, new PhotosMetadataGraphQLModels_MediaMetadataModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // __type__ is the one key whose field name does not follow from it by snake_case to
      // camelCase: it fills graphqlObjectType.
      fields.put("__type__", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("graphqlObjectType")));
      fields.put("id", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("id")));
      fields.put("album", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("album")));
      fields.put("attribution_app", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("attributionApp")));
      fields.put("attribution_app_metadata", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("attributionAppMetadata")));
      // The can_viewer_ keys map to canViewer fields; for example, can_viewer_make_profile_picture
      // maps to canViewerMakeProfilePicture.
      fields.put("can_viewer_add_tags", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("canViewerAddTags")));
      fields.put("can_viewer_delete", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("canViewerDelete")));
      fields.put("can_viewer_edit", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("canViewerEdit")));
      fields.put("can_viewer_export", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("canViewerExport")));
      fields.put("can_viewer_make_cover_photo", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("canViewerMakeCoverPhoto")));
      fields.put("can_viewer_make_profile_picture", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("canViewerMakeProfilePicture")));
      fields.put("can_viewer_report", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("canViewerReport")));
      fields.put("can_viewer_untag", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("canViewerUntag")));
      fields.put("container_story", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("containerStory")));
      fields.put("created_time", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("createdTime")));
      fields.put("creation_story", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("creationStory")));
      fields.put("explicit_place", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("explicitPlace")));
      fields.put("face_boxes", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("faceBoxes")));
      fields.put("feedback", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("feedback")));
      fields.put("focus", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("focus")));
      fields.put("has_stickers", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("hasStickers")));
      // Six image keys, image plus five suffixed variants, each map to a separate field; for
      // example, image_high_orig becomes imageHighOrig.
      fields.put("image", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("image")));
      fields.put("image_high", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("imageHigh")));
      fields.put("image_high_orig", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("imageHighOrig")));
      fields.put("image_low", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("imageLow")));
      fields.put("image_medium", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("imageMedium")));
      fields.put("image_tiny", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("imageTiny")));
      fields.put("inline_activities", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("inlineActivities")));
      fields.put("message", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("message")));
      fields.put("owner", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("owner")));
      fields.put("privacy_scope", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("privacyScope")));
      // tags and with_tags fill two distinct fields, tags and withTags.
      fields.put("tags", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("tags")));
      fields.put("with_tags", FbJsonField.jsonField(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getDeclaredField("withTags")));
      // The map is assigned only after every put has succeeded; a failed lookup skips this line
      // and the catch rethrows.
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // Throwables.propagate rethrows the reflective exception unchecked, so class initialization
      // fails and this deserializer cannot be loaded.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    // This calls the superclass static method explicitly, since this class's own static
    // getJsonFields hides it.
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    // Returns a new set on each call, for example the 33 keys plus the superclass names, with
    // duplicates counted once.
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Example: with_tags resolves to withTags, while the Java name withTags is not a key, so it
    // falls through to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public PhotosMetadataGraphQLModels_MediaMetadataModelDeserializer() {
    // init receives the model class that this deserializer fills.
    init(PhotosMetadataGraphQLModels$MediaMetadataModel.class);
  }
}
