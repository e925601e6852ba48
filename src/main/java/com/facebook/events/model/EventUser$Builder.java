/*
 * Gathers one EventUser's values through chained setters, each returning this, and passes itself
 * to the EventUser constructor in build(). The values are read at that moment, so later setter
 * calls only affect users built afterwards.
 */
package com.facebook.events.model;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;

import javax.annotation.Nullable;

public class EventUser$Builder {
  @Nullable String id;
  @Nullable String name;
  @Nullable String profilePictureUri;
  @Nullable GraphQLFriendshipStatus friendshipStatus;
  /**
   * Defaults to USER, so a person needs no setType call and only pages must set PAGE. Every other
   * field stays null or 0 until it is set.
   */
  EventUser$EventUserType type = EventUser$EventUserType.USER;
  int mutualFriendsCount;

  public final EventUser$Builder setId(@Nullable String id) {
    this.id = id;
    return this;
  }

  public final EventUser$Builder setName(@Nullable String name) {
    this.name = name;
    return this;
  }

  public final EventUser$Builder setProfilePictureUri(@Nullable String profilePictureUri) {
    this.profilePictureUri = profilePictureUri;
    return this;
  }

  public final EventUser$Builder setFriendshipStatus(@Nullable GraphQLFriendshipStatus friendshipStatus) {
    this.friendshipStatus = friendshipStatus;
    return this;
  }

  public final EventUser$Builder setType(EventUser$EventUserType type) {
    this.type = type;
    return this;
  }

  public final EventUser$Builder setMutualFriendsCount(int mutualFriendsCount) {
    this.mutualFriendsCount = mutualFriendsCount;
    return this;
  }

  public final EventUser build() {
    return new EventUser(this);
  }
}
