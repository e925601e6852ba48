package com.facebook.graphql.model;

/**
 * The viewer's membership state in a group, as the catch-all node keeps it; names it does not
 * know (including a null or an unset state) read as UNKNOWN.
 */
public enum GraphQLGroupJoinStatus {
  UNKNOWN,
  CAN_JOIN,
  CAN_REQUEST,
  MEMBER,
  REQUESTED;

  public static GraphQLGroupJoinStatus fromString(String name) {
    if (name != null) {
      for (GraphQLGroupJoinStatus value : values()) {
        if (value.name().equalsIgnoreCase(name)) {
          return value;
        }
      }
    }
    return UNKNOWN;
  }
}
