/*
 * Resolves the JSON keys of a GraphQLVideo to fields of GeneratedGraphQLVideo through a fixed
 * table of 73 entries, built once by reflection in the static block. getField answers from that
 * table and defers to the base deserializer for any key it lacks, while getJsonFields reports the
 * union of both key sets. The keys match, one for one and in the same order, those that
 * GraphQLVideoSerializer.writeFields emits, so JSON it writes maps back to the same fields.
 */
package com.facebook.graphql.model;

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
 * Maps the JSON keys of GraphQLVideo to the fields of GeneratedGraphQLVideo. Loading the class registers one shared
 * instance.
 */
public class GraphQLVideoDeserializer extends FbJsonDeserializer {
  /**
   * Read-only once the static block ends, so a later put would throw
   * UnsupportedOperationException. It is public, so other code can read the table directly.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLVideo.class, new GraphQLVideoDeserializer());
    Map<String, FbJsonField> fields;
    try {
      // A HashMap keeps no order, so the order of the puts has no effect on lookups. A repeated
      // key would silently replace the earlier entry.
      fields = Maps.newHashMap();
      // Each entry wraps the reflected field named in the generated class. getDeclaredField sees
      // only fields declared in GeneratedGraphQLVideo itself, not inherited ones, and throws
      // NoSuchFieldException for a wrong name.
      fields.put("animated_gif", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("animatedGif")));
      fields.put("animated_image", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("animatedImage")));
      fields.put("atom_size", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("atomSize")));
      fields.put("attribution_app", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("attributionApp")));
      fields.put("attribution_app_metadata", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("attributionAppMetadata")));
      fields.put("big_picture_url", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("bigPictureUrl")));
      fields.put("bitrate", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("bitrate")));
      // Key and field name differ here: captions_url is stored in captionsUrlString, so renaming
      // either side must keep this pair in step.
      fields.put("captions_url", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("captionsUrlString")));
      fields.put("computer_vision_info", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("computerVisionInfo")));
      fields.put("created_time", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("createdTime")));
      fields.put("creation_story", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("creationStory")));
      // share_story sits out of alphabetical order after creation_story. In a HashMap this has no
      // effect, and the serializer writes it in the same place.
      fields.put("share_story", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("shareStory")));
      fields.put("facepile_single", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("facepileSingle")));
      fields.put("feedback", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("feedback")));
      fields.put("hd_atom_size", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("hdAtomSize")));
      fields.put("hd_bitrate", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("hdBitrate")));
      fields.put("height", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("height")));
      fields.put("huge_picture_url", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("hugePictureUrl")));
      // id maps to a field of the same name, and the serializer writes it from getId.
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("id")));
      fields.put("image", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("image")));
      fields.put("image_blurred", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("imageBlurred")));
      fields.put("image_high", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("imageHigh")));
      fields.put("image_high_orig", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("imageHighOrig")));
      fields.put("image_large_aspect", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("imageLargeAspect")));
      fields.put("image_low", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("imageLow")));
      fields.put("image_medium", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("imageMedium")));
      fields.put("image_preview", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("imagePreview")));
      fields.put("image_thumbnail", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("imageThumbnail")));
      fields.put("image_tiny", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("imageTiny")));
      fields.put("inline_activities", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("inlineActivities")));
      // Keys that start with is_ keep the prefix in the field name, so is_age_restricted becomes
      // isAgeRestricted.
      fields.put("is_age_restricted", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("isAgeRestricted")));
      fields.put("is_disturbing", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("isDisturbing")));
      fields.put("is_monetizable", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("isMonetizable")));
      fields.put("is_playable", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("isPlayable")));
      fields.put("landscape", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("landscape")));
      fields.put("large_portrait_image", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("largePortraitImage")));
      fields.put("large_thumbnail", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("largeThumbnail")));
      fields.put("message", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("message")));
      fields.put("multi_share_item_square_image", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("multiShareItemSquareImage")));
      fields.put("name", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("name")));
      fields.put("narrow_landscape_image", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("narrowLandscapeImage")));
      fields.put("narrow_portrait_image", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("narrowPortraitImage")));
      fields.put("owner", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("owner")));
      fields.put("play_count", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("playCount")));
      // The unit suffix stays in the field name: playable_duration_in_ms fills
      // playableDurationInMs.
      fields.put("playable_duration_in_ms", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("playableDurationInMs")));
      // The two playable URL keys go to separate String fields, playableUrlHdString and
      // playableUrlString. The same holds for preferred_playable_url below, which fills
      // preferredPlayableUrlString.
      fields.put("playable_url_hd", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("playableUrlHdString")));
      fields.put("playable_url", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("playableUrlString")));
      fields.put("portrait", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("portrait")));
      fields.put("preferred_playable_url", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("preferredPlayableUrlString")));
      fields.put("preliminary_profile_picture", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("preliminaryProfilePicture")));
      fields.put("profile_image_large", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("profileImageLarge")));
      fields.put("profile_image_small", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("profileImageSmall")));
      fields.put("profile_photo", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("profilePhoto")));
      fields.put("profile_picture", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("profilePicture")));
      // profile_picture50 keeps the digit without an underscore, and its field is
      // profilePicture50.
      fields.put("profile_picture50", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("profilePicture50")));
      fields.put("profile_picture_as_cover", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("profilePictureAsCover")));
      fields.put("profile_picture_high_res", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("profilePictureHighRes")));
      fields.put("profile_picture_is_silhouette", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("profilePictureIsSilhouette")));
      fields.put("rating", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("rating")));
      fields.put("saved_collection", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("savedCollection")));
      fields.put("short_summary", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("shortSummary")));
      fields.put("small_picture_url", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("smallPictureUrl")));
      fields.put("square_large_image", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("squareLargeImage")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("title")));
      fields.put("title_for_summary", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("titleForSummary")));
      // url is read into urlString, not into a field named url.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("urlString")));
      fields.put("video_preview_image", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("videoPreviewImage")));
      fields.put("video_thumbnail", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("videoThumbnail")));
      fields.put("viewer_saved_state", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("viewerSavedState")));
      // These two entries, and no others in this table, pass a second argument,
      // GraphQLTimelineAppCollection.class, to FbJsonField.jsonField.
      fields.put("viewer_timeline_collections_containing", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("viewerTimelineCollectionsContaining"), GraphQLTimelineAppCollection.class));
      fields.put("viewer_timeline_collections_supported", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("viewerTimelineCollectionsSupported"), GraphQLTimelineAppCollection.class));
      fields.put("width", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("width")));
      // __type__ fills the field objectType; the serializer writes it last, from getObjectType.
      fields.put("__type__", FbJsonField.jsonField(GeneratedGraphQLVideo.class.getDeclaredField("objectType")));
    } catch (Exception e) {
      // propagate rethrows a checked reflection exception as unchecked. Thrown from a static
      // initializer, it makes class loading fail with ExceptionInInitializerError, so one bad
      // field name stops this class from initializing at all.
      throw Throwables.propagate(e);
    }
    // Assigned only after every put has succeeded, so the table is never seen half-built through
    // this field.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /**
   * Example: getField("bitrate") returns the entry for the bitrate field, while
   * getField("unknown_key") misses the table and returns whatever super.getField gives.
   */
  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // Local entries win over any entry the base also defines for the same key, since the base is
    // asked only on a miss.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Static, so it hides rather than overrides the base method of the same name; the base one is
   * called explicitly below.
   */
  public static Set<String> getJsonFields() {
    // A new HashSet per call lets callers change the result without touching jsonFields, and keys
    // present in both sources appear once.
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // A null base set is skipped, leaving only the 73 local keys.
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  /**
   * Tells the base deserializer which model class it builds; the static block creates one instance
   * this way for the cache.
   */
  public GraphQLVideoDeserializer() {
    init(GraphQLVideo.class);
  }
}
