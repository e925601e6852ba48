/*
 * Binds a header-bus subscriber to TimelineFriendingEvents$AddFriendClickedEvent. Because
 * getEventClass is final, subclasses cannot change that event type.
 */
package com.facebook.timeline.event;

public abstract class TimelineFriendingEvents$AddFriendClickedEventSubscriber extends TimelineHeaderEventSubscriber<TimelineFriendingEvents$AddFriendClickedEvent> {
  public final Class<TimelineFriendingEvents$AddFriendClickedEvent> getEventClass() {
    return TimelineFriendingEvents$AddFriendClickedEvent.class;
  }
}
