package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Values of a GraphQL enum. A value this build does not know (or none) reads as
 * UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
 */
public enum GraphQLStoryAttachmentStyle {
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
  ALBUM,
  ANIMATED_IMAGE_AUTOPLAY,
  ANIMATED_IMAGE_SHARE,
  ATTACHED_STORY,
  AVATAR,
  AVATAR_LIST,
  CHECKIN,
  COUPON,
  EVENT,
  FALLBACK,
  FB_RETAIL_CANCELLATION,
  FB_RETAIL_RECEIPT,
  FB_RETAIL_SHIPMENT,
  FB_RETAIL_SHIPMENT_TRACKING_EVENT,
  GAMETIME,
  IMAGE_SHARE,
  INSTANT_ARTICLE,
  LIFE_EVENT,
  LIST,
  MESSAGE_LOCATION,
  MOMENTS_APP_INVITATION,
  MULTI_SHARE,
  MULTI_SHARE_NO_END_CARD,
  OG_COMPOSER_SIMPLE,
  PAGE_VIDEO_PLAYLIST,
  PHOTO,
  POPULAR_OBJECTS,
  QUESTION,
  RTC_CALL_LOG,
  SHARE,
  SHARE_LARGE_IMAGE,
  STICKER,
  UNAVAILABLE,
  VIDEO,
  VIDEO_AUTOPLAY,
  VIDEO_SHARE,
  VIDEO_SHARE_HIGHLIGHTED,
  VIDEO_SHARE_YOUTUBE;

  /**
   * The constant named by the string the server sends (its name; case is not significant), or
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE for null and for names this build does not know.
   */
  @JsonCreator
  public static GraphQLStoryAttachmentStyle fromString(String str) {
    if (str == null || str.isEmpty()) {
      return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    for (GraphQLStoryAttachmentStyle value : values()) {
      if (value.name().equalsIgnoreCase(str)) {
        return value;
      }
    }
    return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
