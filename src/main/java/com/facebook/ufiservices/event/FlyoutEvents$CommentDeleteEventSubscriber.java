/*
 * Base for comment-delete handlers, whose getEventClass fixes FlyoutEvents$CommentDeleteEvent as
 * the one event class they receive.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$CommentDeleteEvent}s.
 */
public abstract class FlyoutEvents$CommentDeleteEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$CommentDeleteEvent> {
  @Override
  public Class<FlyoutEvents$CommentDeleteEvent> getEventClass() {
    return FlyoutEvents$CommentDeleteEvent.class;
  }
}
