/*
 * Binds a header-bus subscriber to TimelineFriendingEvents$UnfriendClickedEvent. Because
 * getEventClass is final, subclasses cannot change that event type.
 */
package com.facebook.timeline.event;

public abstract class TimelineFriendingEvents$UnfriendClickedEventSubscriber extends TimelineHeaderEventSubscriber<TimelineFriendingEvents$UnfriendClickedEvent> {
  public final Class<TimelineFriendingEvents$UnfriendClickedEvent> getEventClass() {
    return TimelineFriendingEvents$UnfriendClickedEvent.class;
  }
}
