package com.facebook.profile.api;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;

/**
 * How the viewer relates to the profile they look at, as profile events are logged and cached
 * under. The ordinal is stored in parcels: add constants only at the end.
 */
public enum RelationshipType {
  UNDEFINED,
  SELF,
  FRIEND,
  SUBSCRIBED,
  UNKNOWN_RELATIONSHIP;

  /**
   * The viewer's own profile is SELF; else friends before followers; anyone else, or a status
   * not known yet, is UNKNOWN_RELATIONSHIP.
   */
  public static RelationshipType getRelationshipType(
      boolean isViewerSelf,
      GraphQLFriendshipStatus friendshipStatus,
      GraphQLSubscribeStatus subscribeStatus) {
    if (isViewerSelf) {
      return SELF;
    }
    if (friendshipStatus == GraphQLFriendshipStatus.ARE_FRIENDS) {
      return FRIEND;
    }
    if (subscribeStatus == GraphQLSubscribeStatus.IS_SUBSCRIBED) {
      return SUBSCRIBED;
    }
    return UNKNOWN_RELATIONSHIP;
  }
}
