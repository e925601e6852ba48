package com.facebook.timeline.event;

/**
 * The viewer tapped "add friend" on the profile.
 */
public class TimelineFriendingEvents$AddFriendClickedEvent extends TimelineHeaderEvent {
  public final long userId;

  public TimelineFriendingEvents$AddFriendClickedEvent(long userId) {
    this.userId = userId;
  }
}
