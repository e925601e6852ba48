/*
 * Binds a header-bus subscriber to TimelineFriendingEvents$SubscribeStatusChangedEvent. Because
 * getEventClass is final, subclasses cannot change that event type.
 */
package com.facebook.timeline.event;

public abstract class TimelineFriendingEvents$SubscribeStatusChangedEventSubscriber extends TimelineHeaderEventSubscriber<TimelineFriendingEvents$SubscribeStatusChangedEvent> {
  public final Class<TimelineFriendingEvents$SubscribeStatusChangedEvent> getEventClass() {
    return TimelineFriendingEvents$SubscribeStatusChangedEvent.class;
  }
}
