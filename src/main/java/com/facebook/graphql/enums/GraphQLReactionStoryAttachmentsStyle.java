package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Values of a GraphQL enum. A value this build does not know (or none) reads as
 * UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
 */
public enum GraphQLReactionStoryAttachmentsStyle {
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
  APP_AD_BLOCKS,
  FACEPILE,
  FEED_STORY_PROFILE_BLOCKS,
  PHOTOS,
  PROFILE_BLOCKS,
  PROFILE_HORIZONTAL_SCROLL,
  RATING,
  SINGLE_LARGE_PHOTO;

  /**
   * The constant named by the string the server sends (its name; case is not significant), or
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE for null and for names this build does not know.
   */
  @JsonCreator
  public static GraphQLReactionStoryAttachmentsStyle fromString(String str) {
    if (str == null || str.isEmpty()) {
      return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    for (GraphQLReactionStoryAttachmentsStyle value : values()) {
      if (value.name().equalsIgnoreCase(str)) {
        return value;
      }
    }
    return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
