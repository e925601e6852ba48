/*
 * Writes a GraphQLVideo as one JSON object with 73 keys, or as JSON null for a null value.
 * serialize prepares the provider, opens the object, lets writeFields emit each key from its
 * getter in a fixed order, then closes it. The key set matches the table in
 * GraphQLVideoDeserializer one for one, so output that is read back fills the same fields. The
 * fields localFilePath and seekPosition, declared in GraphQLVideo itself, are not written, so they
 * do not survive a JSON round trip.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLVideo.
 */
public class GraphQLVideoSerializer extends JsonSerializer<GraphQLVideo> {
  static {
    // serialize uses no instance state, so this one instance can serve any number of calls.
    FbSerializerProvider.register(GraphQLVideo.class, new GraphQLVideoSerializer());
  }

  /**
   * Overrides Jackson's JsonSerializer.serialize; the annotation on the GraphQLVideo class points
   * Jackson here.
   */
  @Override
  public void serialize(GraphQLVideo value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Called before the null check, so the provider is prepared even for a null value.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null video becomes the JSON literal null, and no braces are written.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // Opening and closing the object here, rather than in writeFields, lets writeFields add these
    // keys to an object opened elsewhere.
    jsonGenerator.writeStartObject();
    // The video's fields land between the braces, and any IOException from the generator passes to
    // the caller unchanged.
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Public and static, with no braces of its own: the caller must already have an open JSON object
   * for these keys to land in.
   */
  public static void writeFields(GraphQLVideo value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Keys are written in the order of these calls, which follows the deserializer's table.
    // Changing a key here without changing it there breaks reading back.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "animated_gif", value.getAnimatedGif());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "animated_image", value.getAnimatedImage());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "atom_size", value.getAtomSize());
    // attribution_app and attribution_app_metadata are separate keys, each filled from its own
    // getter.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "attribution_app", value.getAttributionApp());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "attribution_app_metadata", value.getAttributionAppMetadata());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "big_picture_url", value.getBigPictureUrl());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "bitrate", value.getBitrate());
    // captions_url is filled from getCaptionsUrlString, the String form, and the deserializer maps
    // it back to captionsUrlString.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "captions_url", value.getCaptionsUrlString());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "computer_vision_info", value.getComputerVisionInfo());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "created_time", value.getCreatedTime());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creation_story", value.getCreationStory());
    // share_story follows creation_story here, just as in the deserializer's table.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "share_story", value.getShareStory());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "facepile_single", value.getFacepileSingle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "feedback", value.getFeedback());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "hd_atom_size", value.getHdAtomSize());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "hd_bitrate", value.getHdBitrate());
    // height and width are written apart, height here and width near the end, each from its own
    // getter.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "height", value.getHeight());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "huge_picture_url", value.getHugePictureUrl());
    // id comes from getId, under the same key the deserializer maps to the field id.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image", value.getImage());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_blurred", value.getImageBlurred());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_high", value.getImageHigh());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_high_orig", value.getImageHighOrig());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_large_aspect", value.getImageLargeAspect());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_low", value.getImageLow());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_medium", value.getImageMedium());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_preview", value.getImagePreview());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_thumbnail", value.getImageThumbnail());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_tiny", value.getImageTiny());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "inline_activities", value.getInlineActivities());
    // The is_ keys come from getters that repeat the prefix after get, such as getIsAgeRestricted.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "is_age_restricted", value.getIsAgeRestricted());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "is_disturbing", value.getIsDisturbing());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "is_monetizable", value.getIsMonetizable());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "is_playable", value.getIsPlayable());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "landscape", value.getLandscape());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "large_portrait_image", value.getLargePortraitImage());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "large_thumbnail", value.getLargeThumbnail());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "message", value.getMessage());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "multi_share_item_square_image", value.getMultiShareItemSquareImage());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", value.getName());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "narrow_landscape_image", value.getNarrowLandscapeImage());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "narrow_portrait_image", value.getNarrowPortraitImage());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "owner", value.getOwner());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "play_count", value.getPlayCount());
    // The duration key keeps the unit in its name, and its value comes from
    // getPlayableDurationInMs.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "playable_duration_in_ms", value.getPlayableDurationInMs());
    // The HD URL is written before the standard one. Both come from the String getters, as does
    // preferred_playable_url.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "playable_url_hd", value.getPlayableUrlHdString());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "playable_url", value.getPlayableUrlString());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "portrait", value.getPortrait());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "preferred_playable_url", value.getPreferredPlayableUrlString());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "preliminary_profile_picture", value.getPreliminaryProfilePicture());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_image_large", value.getProfileImageLarge());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_image_small", value.getProfileImageSmall());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_photo", value.getProfilePhoto());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_picture", value.getProfilePicture());
    // profile_picture50 has no underscore before the digit, which matches the deserializer key
    // exactly.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_picture50", value.getProfilePicture50());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_picture_as_cover", value.getProfilePictureAsCover());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_picture_high_res", value.getProfilePictureHighRes());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_picture_is_silhouette", value.getProfilePictureIsSilhouette());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "rating", value.getRating());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "saved_collection", value.getSavedCollection());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "short_summary", value.getShortSummary());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "small_picture_url", value.getSmallPictureUrl());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "square_large_image", value.getSquareLargeImage());
    // title and title_for_summary come from two distinct getters, getTitle and getTitleForSummary.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title", value.getTitle());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "title_for_summary", value.getTitleForSummary());
    // url is written from getUrlString and read back into urlString.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", value.getUrlString());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "video_preview_image", value.getVideoPreviewImage());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "video_thumbnail", value.getVideoThumbnail());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "viewer_saved_state", value.getViewerSavedState());
    // These two collection keys are the ones the deserializer reads with
    // GraphQLTimelineAppCollection as an extra argument.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "viewer_timeline_collections_containing", value.getViewerTimelineCollectionsContaining());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "viewer_timeline_collections_supported", value.getViewerTimelineCollectionsSupported());
    // width is the second-to-last key, just before the type tag.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "width", value.getWidth());
    // The type tag is written last, from getObjectType, under the key __type__, which the
    // deserializer maps to objectType.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", value.getObjectType());
  }
}
