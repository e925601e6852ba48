/*
 * Holds the user id and the requested GraphQLSubscribeStatus as public final fields, set once in
 * the constructor and stored as given, with no check on the status.
 */
package com.facebook.timeline.event;

import com.facebook.graphql.enums.GraphQLSubscribeStatus;

/**
 * The viewer chose to follow or unfollow the profile.
 */
public class TimelineFriendingEvents$SubscribeStatusChangeClickedEvent extends TimelineHeaderEvent {
  public final long userId;
  public final GraphQLSubscribeStatus subscribeStatus;

  public TimelineFriendingEvents$SubscribeStatusChangeClickedEvent(
      long userId, GraphQLSubscribeStatus subscribeStatus) {
    this.userId = userId;
    this.subscribeStatus = subscribeStatus;
  }
}
