package com.facebook.timeline.event;

/**
 * The viewer tapped "cancel request" on the profile.
 */
public class TimelineFriendingEvents$CancelFriendRequestClickedEvent extends TimelineHeaderEvent {
  public final long userId;

  public TimelineFriendingEvents$CancelFriendRequestClickedEvent(long userId) {
    this.userId = userId;
  }
}
