/*
 * Binds a header-bus subscriber to TimelineFriendingEvents$CancelFriendRequestClickedEvent.
 * Because getEventClass is final, subclasses cannot change that event type.
 */
package com.facebook.timeline.event;

public abstract class TimelineFriendingEvents$CancellingFriendRequestClickedEventSubscriber extends TimelineHeaderEventSubscriber<TimelineFriendingEvents$CancelFriendRequestClickedEvent> {
  public final Class<TimelineFriendingEvents$CancelFriendRequestClickedEvent> getEventClass() {
    return TimelineFriendingEvents$CancelFriendRequestClickedEvent.class;
  }
}
