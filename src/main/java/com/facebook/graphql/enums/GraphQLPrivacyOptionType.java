package com.facebook.graphql.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Values of a GraphQL enum. A value this build does not know (or none) reads as
 * UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
 */
public enum GraphQLPrivacyOptionType {
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
  ACQUAINTANCES,
  CLOSE_FRIENDS,
  CUSTOM,
  EVERYONE,
  FACEBOOK,
  FAMILY_LIST,
  FRIENDS,
  FRIENDS_EXCEPT,
  FRIENDS_EXCEPT_ACQUAINTANCES,
  FRIENDS_OF_FRIENDS,
  GENERIC_LIST,
  LOCATION_LIST,
  ONLY_ME,
  SCHOOL_LIST,
  WORK_LIST;

  /**
   * The constant named by the string the server sends (its name; case is not significant), or
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE for null and for names this build does not know.
   */
  @JsonCreator
  public static GraphQLPrivacyOptionType fromString(String str) {
    if (str == null || str.isEmpty()) {
      return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    for (GraphQLPrivacyOptionType value : values()) {
      if (value.name().equalsIgnoreCase(str)) {
        return value;
      }
    }
    return UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }

  /**
   * The type an audience icon stands for; icon names are the type names in lower case
   * ("everyone", "only_me", ...). Names this build does not know give
   * UNSET_OR_UNRECOGNIZED_ENUM_VALUE, which icon lookups show as the custom icon.
   */
  public static GraphQLPrivacyOptionType fromIconName(String iconName) {
    return fromString(iconName);
  }
}
