package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Values of a GraphQL enum. A value this build does not know (or none) reads as
 * UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
 */
public enum GraphQLNegativeFeedbackActionType {
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
  DONT_LIKE,
  HIDE,
  HIDE_ADVERTISER,
  HIDE_APP,
  HIDE_FROM_TIMELINE,
  HIDE_RESEARCH_POLLS,
  HIDE_TOPIC,
  NEWSFEED_SETTINGS,
  RESOLVE_PROBLEM,
  UNSUBSCRIBE,
  UNSUBSCRIBE_ATTACHED_STORY_ACTOR,
  UNSUBSCRIBE_DIRECTED_TARGET,
  UNSUBSCRIBE_OWNER,
  UNSUBSCRIBE_PAGE,
  UNSUBSCRIBE_RESHARER,
  UNTAG;

  /**
   * The constant named by the string the server sends (its name; case is not significant), or
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE for null and for names this build does not know.
   */
  @JsonCreator
  public static GraphQLNegativeFeedbackActionType fromString(String str) {
    if (str == null || str.isEmpty()) {
      return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    for (GraphQLNegativeFeedbackActionType value : values()) {
      if (value.name().equalsIgnoreCase(str)) {
        return value;
      }
    }
    return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
