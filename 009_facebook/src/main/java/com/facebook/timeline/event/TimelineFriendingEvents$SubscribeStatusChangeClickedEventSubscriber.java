/*
 * Binds a header-bus subscriber to TimelineFriendingEvents$SubscribeStatusChangeClickedEvent.
 * Because getEventClass is final, subclasses cannot change that event type.
 */
package com.facebook.timeline.event;

public abstract class TimelineFriendingEvents$SubscribeStatusChangeClickedEventSubscriber extends TimelineHeaderEventSubscriber<TimelineFriendingEvents$SubscribeStatusChangeClickedEvent> {
  public final Class<TimelineFriendingEvents$SubscribeStatusChangeClickedEvent> getEventClass() {
    return TimelineFriendingEvents$SubscribeStatusChangeClickedEvent.class;
  }
}
