/*
 * Base for comment-retry handlers, whose getEventClass reports FlyoutEvents$CommentRetryEvent as
 * the event class they receive.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$CommentRetryEvent}s.
 */
public abstract class FlyoutEvents$CommentRetryEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$CommentRetryEvent> {
  @Override
  public Class<FlyoutEvents$CommentRetryEvent> getEventClass() {
    return FlyoutEvents$CommentRetryEvent.class;
  }
}
