package com.facebook.timeline.event;

/**
 * The viewer chose "unfriend" on the profile.
 */
public class TimelineFriendingEvents$UnfriendClickedEvent extends TimelineHeaderEvent {
  public final long userId;

  public TimelineFriendingEvents$UnfriendClickedEvent(long userId) {
    this.userId = userId;
  }
}
