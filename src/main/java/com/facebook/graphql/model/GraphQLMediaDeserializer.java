/*
 * Tells the JSON reader which field of the media model each incoming key fills. Its static block
 * builds the key table by reflection, and any field that cannot be found stops class loading. At
 * read time getField answers from that table and falls back to FbJsonDeserializer. getJsonFields
 * reports this table's keys together with the base class's. The key set is the one
 * GraphQLMediaSerializer writes, so a key added here needs a matching writeField there to
 * round-trip.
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
 * Maps the JSON keys of GraphQLMedia to the fields of GeneratedGraphQLMedia. Loading the class registers one shared
 * instance.
 */
public class GraphQLMediaDeserializer extends FbJsonDeserializer {
  /**
   * Immutable once the static block ends; it maps each wire key, such as "captions_url", to the
   * reflected field that receives its value.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLMedia.class, new GraphQLMediaDeserializer());
    Map<String, FbJsonField> fields;
    try {
      // HashMap keeps no insertion order, so the order of the put calls below carries no meaning,
      // and a repeated key would silently replace its earlier entry.
      fields = Maps.newHashMap();
      // Most entries resolve against GeneratedGraphQLMedia, because getDeclaredField finds only
      // fields the named class itself declares, never inherited ones.
      fields.put("album", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("album")));
      // These three keys look up GraphQLMedia instead, so that class must itself declare
      // primaryImage, secondaryImage and tertiaryImage or class initialization fails; the
      // same-named fields on GraphQLMedia$Builder do not satisfy this lookup.
      fields.put("primary_image", FbJsonField.jsonField(GraphQLMedia.class.getDeclaredField("primaryImage")));
      fields.put("secondary_image", FbJsonField.jsonField(GraphQLMedia.class.getDeclaredField("secondaryImage")));
      fields.put("tertiary_image", FbJsonField.jsonField(GraphQLMedia.class.getDeclaredField("tertiaryImage")));
      fields.put("animated_gif", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("animatedGif")));
      fields.put("animated_image", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("animatedImage")));
      fields.put("atom_size", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("atomSize")));
      fields.put("attribution_app", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("attributionApp")));
      fields.put("attribution_app_metadata", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("attributionAppMetadata")));
      fields.put("big_picture_url", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("bigPictureUrl")));
      fields.put("bitrate", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("bitrate")));
      fields.put("caption", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("caption")));
      // Key and field name differ here: "captions_url" fills captionsUrlString, and the serializer
      // reads it back through getCaptionsUrlString under the same key.
      fields.put("captions_url", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("captionsUrlString")));
      fields.put("computer_vision_info", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("computerVisionInfo")));
      fields.put("created_time", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("createdTime")));
      fields.put("creation_story", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("creationStory")));
      fields.put("facepile_single", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("facepileSingle")));
      fields.put("feedback", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("feedback")));
      fields.put("focus", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("focus")));
      fields.put("hd_atom_size", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("hdAtomSize")));
      fields.put("hd_bitrate", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("hdBitrate")));
      fields.put("height", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("height")));
      fields.put("huge_picture_url", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("hugePictureUrl")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("id")));
      fields.put("image", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("image")));
      fields.put("image_blurred", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("imageBlurred")));
      fields.put("image_high", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("imageHigh")));
      fields.put("image_high_orig", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("imageHighOrig")));
      fields.put("image_large_aspect", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("imageLargeAspect")));
      fields.put("image_low", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("imageLow")));
      fields.put("image_medium", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("imageMedium")));
      fields.put("image_preview", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("imagePreview")));
      fields.put("image_thumbnail", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("imageThumbnail")));
      fields.put("image_tiny", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("imageTiny")));
      fields.put("inline_activities", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("inlineActivities")));
      // The is_ keys map to fields that keep the is prefix, such as isAgeRestricted, and the
      // serializer reads them through getIs getters.
      fields.put("is_age_restricted", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("isAgeRestricted")));
      fields.put("is_disturbing", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("isDisturbing")));
      fields.put("is_monetizable", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("isMonetizable")));
      fields.put("is_playable", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("isPlayable")));
      fields.put("is_taggable", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("isTaggable")));
      fields.put("landscape", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("landscape")));
      fields.put("large_portrait_image", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("largePortraitImage")));
      fields.put("large_thumbnail", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("largeThumbnail")));
      fields.put("message", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("message")));
      fields.put("multi_share_item_square_image", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("multiShareItemSquareImage")));
      fields.put("name", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("name")));
      fields.put("narrow_landscape_image", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("narrowLandscapeImage")));
      fields.put("narrow_portrait_image", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("narrowPortraitImage")));
      fields.put("owner", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("owner")));
      // privacy_scope sits before play_count, out of alphabetical order; the map is unordered, so
      // this changes nothing, but the serializer writes its keys in this same sequence.
      fields.put("privacy_scope", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("privacyScope")));
      fields.put("play_count", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("playCount")));
      fields.put("playable_duration_in_ms", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("playableDurationInMs")));
      // playable_url_hd and playable_url fill playableUrlHdString and playableUrlString; the
      // String suffix of the field does not appear in the key.
      fields.put("playable_url_hd", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("playableUrlHdString")));
      fields.put("playable_url", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("playableUrlString")));
      fields.put("portrait", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("portrait")));
      // preferred_playable_url likewise fills preferredPlayableUrlString.
      fields.put("preferred_playable_url", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("preferredPlayableUrlString")));
      fields.put("preliminary_profile_picture", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("preliminaryProfilePicture")));
      fields.put("profile_image_large", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("profileImageLarge")));
      fields.put("profile_image_small", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("profileImageSmall")));
      fields.put("profile_photo", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("profilePhoto")));
      fields.put("profile_picture", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("profilePicture")));
      // The key ends in 50 with no separator, matching profilePicture50 and the serializer's
      // "profile_picture50".
      fields.put("profile_picture50", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("profilePicture50")));
      fields.put("profile_picture_as_cover", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("profilePictureAsCover")));
      fields.put("profile_picture_high_res", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("profilePictureHighRes")));
      // profile_picture_is_silhouette keeps its is_ inside the key, and its field and getter
      // likewise keep IsSilhouette in the middle.
      fields.put("profile_picture_is_silhouette", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("profilePictureIsSilhouette")));
      fields.put("rating", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("rating")));
      fields.put("saved_collection", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("savedCollection")));
      fields.put("short_summary", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("shortSummary")));
      fields.put("small_picture_url", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("smallPictureUrl")));
      fields.put("square_image_high", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("squareImageHigh")));
      fields.put("square_image_low", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("squareImageLow")));
      fields.put("square_image_medium", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("squareImageMedium")));
      fields.put("square_large_image", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("squareLargeImage")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("title")));
      fields.put("title_for_summary", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("titleForSummary")));
      // "url" fills urlString, the last key whose name drops the field's String suffix.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("urlString")));
      fields.put("video_play_count", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("videoPlayCount")));
      fields.put("video_preview_image", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("videoPreviewImage")));
      fields.put("video_thumbnail", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("videoThumbnail")));
      fields.put("viewer_saved_state", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("viewerSavedState")));
      // Both timeline-collection keys pass GraphQLTimelineAppCollection as a second argument, as
      // the connection deserializers do for their nodes; the other media entries pass only the
      // field.
      fields.put("viewer_timeline_collections_containing", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("viewerTimelineCollectionsContaining"), GraphQLTimelineAppCollection.class));
      fields.put("viewer_timeline_collections_supported", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("viewerTimelineCollectionsSupported"), GraphQLTimelineAppCollection.class));
      fields.put("width", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("width")));
      // The __type__ key fills objectType; it is the one key not derived from its field's name,
      // and the serializer writes it last from getObjectType.
      fields.put("__type__", FbJsonField.jsonField(GeneratedGraphQLMedia.class.getDeclaredField("objectType")));
    } catch (Exception e) {
      // A NoSuchFieldException or SecurityException from any lookup above is rethrown unchecked by
      // propagate, which aborts class initialization, so no partial table is ever assigned to
      // jsonFields.
      throw Throwables.propagate(e);
    }
    // Only the local variable holds the mutable map, so once it is wrapped here nothing can add or
    // remove keys.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Checks this class's table first: a hit such as "bitrate" returns that field, and an unlisted
    // key returns whatever FbJsonDeserializer.getField gives.
    FbJsonField field = jsonFields.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Static, so it hides rather than overrides the superclass method; callers reach this version
   * only through GraphQLMediaDeserializer.getJsonFields.
   */
  public static Set<String> getJsonFields() {
    // A new HashSet on each call, so callers get a mutable copy, and a key present in both sources
    // collapses to one entry.
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // The superclass set may be null; the result then holds only this table's keys.
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLMediaDeserializer() {
    // Passes GraphQLMedia.class, the same model class the static block registers this deserializer
    // under.
    init(GraphQLMedia.class);
  }
}
