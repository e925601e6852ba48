package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Values of a GraphQL enum: the kind of place an ad location is. A value this build does not know
 * (or none) reads as UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
 */
public enum GraphQLAdGeoLocationType {
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
  COUNTRY,
  REGION,
  CITY;

  /**
   * The constant named by the string the server sends (its name; case is not significant), or
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE for null and for names this build does not know.
   */
  @JsonCreator
  public static GraphQLAdGeoLocationType fromString(String str) {
    if (str == null || str.isEmpty()) {
      return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    for (GraphQLAdGeoLocationType value : values()) {
      if (value.name().equalsIgnoreCase(str)) {
        return value;
      }
    }
    return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }
}
