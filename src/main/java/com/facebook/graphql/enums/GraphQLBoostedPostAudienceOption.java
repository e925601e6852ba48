package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Values of a GraphQL enum. A value this build does not know (or none) reads as
 * UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
 */
public enum GraphQLBoostedPostAudienceOption {
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
  GROUPER,
  NCPP;

  /**
   * The constant named by the string the server sends (its name; case is not significant), or
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE for null and for names this build does not know.
   */
  @JsonCreator
  public static GraphQLBoostedPostAudienceOption fromString(String str) {
    if (str == null || str.isEmpty()) {
      return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    for (GraphQLBoostedPostAudienceOption value : values()) {
      if (value.name().equalsIgnoreCase(str)) {
        return value;
      }
    }
    return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
