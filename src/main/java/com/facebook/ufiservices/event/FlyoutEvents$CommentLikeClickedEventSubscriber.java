/*
 * Base for handlers of clicks on a comment's like button, accepting only
 * FlyoutEvents$CommentLikeClickedEvent, as getEventClass reports.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$CommentLikeClickedEvent}s.
 */
public abstract class FlyoutEvents$CommentLikeClickedEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$CommentLikeClickedEvent> {
  @Override
  public Class<FlyoutEvents$CommentLikeClickedEvent> getEventClass() {
    return FlyoutEvents$CommentLikeClickedEvent.class;
  }
}
