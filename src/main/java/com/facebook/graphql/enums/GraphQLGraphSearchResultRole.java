package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Values of a GraphQL enum. A value this build does not know (or none) reads as
 * UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
 */
public enum GraphQLGraphSearchResultRole {
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
  CAROUSEL_MODULE,
  CENTRAL,
  FEED_POSTS,
  GRAMMAR,
  LIVE_CONVERSATION_MODULE,
  NEWS_CONTEXT,
  NEWS_EYEWITNESSES,
  NEWS_HEADLINE,
  NEWS_KEY_VOICES,
  NEWS_MODULE,
  NEWS_PUBLISHERS,
  NEWS_SOCIAL,
  NEWS_TOP_VIDEO,
  NONE,
  OPTIONAL,
  PREFILLED_COMPOSER,
  PUBLIC_POSTS,
  SPORT_MODULE;

  /**
   * The constant named by the string the server sends (its name; case is not significant), or
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE for null and for names this build does not know.
   */
  @JsonCreator
  public static GraphQLGraphSearchResultRole fromString(String str) {
    if (str == null || str.isEmpty()) {
      return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    for (GraphQLGraphSearchResultRole value : values()) {
      if (value.name().equalsIgnoreCase(str)) {
        return value;
      }
    }
    return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
