/*
 * Binds a header-bus subscriber to TimelineFriendingEvents$FriendRequestResponseClickedEvent.
 * Because getEventClass is final, subclasses cannot change that event type.
 */
package com.facebook.timeline.event;

public abstract class TimelineFriendingEvents$FriendRequestResponseClickedEventSubscriber extends TimelineHeaderEventSubscriber<TimelineFriendingEvents$FriendRequestResponseClickedEvent> {
  public final Class<TimelineFriendingEvents$FriendRequestResponseClickedEvent> getEventClass() {
    return TimelineFriendingEvents$FriendRequestResponseClickedEvent.class;
  }
}
