/*
 * Keeps one user's values in final fields that the getters return unchanged; the package-private
 * constructor takes each value from an EventUser$Builder.
 */
package com.facebook.events.model;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;

import javax.annotation.Nullable;

/**
 * A person or page around an event: a host, the inviter or a guest.
 */
public class EventUser {
  @Nullable private final String id;
  @Nullable private final String name;
  @Nullable private final String profilePictureUri;
  @Nullable private final GraphQLFriendshipStatus friendshipStatus;
  private final EventUser$EventUserType userType;
  private final int mutualFriendsCount;

  EventUser(EventUser$Builder builder) {
    this.id = builder.id;
    this.name = builder.name;
    this.profilePictureUri = builder.profilePictureUri;
    this.friendshipStatus = builder.friendshipStatus;
    // The builder calls this field type. Here it is userType, returned by getUserType, and it is
    // USER unless the builder was given another value.
    this.userType = builder.type;
    this.mutualFriendsCount = builder.mutualFriendsCount;
  }

  @Nullable
  public final String getId() {
    return id;
  }

  @Nullable
  public final String getName() {
    return name;
  }

  @Nullable
  public final String getProfilePictureUri() {
    return profilePictureUri;
  }

  @Nullable
  public final GraphQLFriendshipStatus getFriendshipStatus() {
    return friendshipStatus;
  }

  public final EventUser$EventUserType getUserType() {
    return userType;
  }

  public final int getMutualFriendsCount() {
    // Returns 0 when the builder never set a count, and a caller cannot tell that apart from a
    // real count of 0.
    return mutualFriendsCount;
  }
}
