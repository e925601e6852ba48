package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Values of a GraphQL enum. A value this build does not know (or none) reads as
 * UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
 */
public enum GraphQLFeedbackReadLikelihood {
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
  HIGH,
  LOW,
  UNKNOWN;

  /**
   * The constant named by the string the server sends (its name; case is not significant), or
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE for null and for names this build does not know.
   */
  @JsonCreator
  public static GraphQLFeedbackReadLikelihood fromString(String str) {
    if (str == null || str.isEmpty()) {
      return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    for (GraphQLFeedbackReadLikelihood value : values()) {
      if (value.name().equalsIgnoreCase(str)) {
        return value;
      }
    }
    return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
