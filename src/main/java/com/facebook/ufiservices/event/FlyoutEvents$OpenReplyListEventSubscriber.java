/*
 * Lets subclasses show a comment's replies; getEventClass names FlyoutEvents$OpenReplyListEvent as
 * their event class.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$OpenReplyListEvent}s.
 */
public abstract class FlyoutEvents$OpenReplyListEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$OpenReplyListEvent> {
  @Override
  public Class<FlyoutEvents$OpenReplyListEvent> getEventClass() {
    return FlyoutEvents$OpenReplyListEvent.class;
  }
}
