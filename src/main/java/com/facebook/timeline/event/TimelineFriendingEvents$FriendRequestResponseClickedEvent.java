/*
 * Holds the user id and the chosen FriendRequestResponse as public final fields, set once in the
 * constructor and stored as given, with no check on the response.
 */
package com.facebook.timeline.event;

import com.facebook.friends.constants.FriendRequestResponse;

/**
 * The viewer answered the profile owner's friend request.
 */
public class TimelineFriendingEvents$FriendRequestResponseClickedEvent extends TimelineHeaderEvent {
  public final long userId;
  public final FriendRequestResponse response;

  public TimelineFriendingEvents$FriendRequestResponseClickedEvent(
      long userId, FriendRequestResponse response) {
    this.userId = userId;
    this.response = response;
  }
}
