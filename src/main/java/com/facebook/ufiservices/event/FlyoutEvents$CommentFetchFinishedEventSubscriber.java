/*
 * Base for handlers of refetched edited comments: getEventClass returns
 * FlyoutEvents$EditedCommentFetchFinishedEvent, the event its type parameter names too.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$EditedCommentFetchFinishedEvent}s.
 */
public abstract class FlyoutEvents$CommentFetchFinishedEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$EditedCommentFetchFinishedEvent> {
  @Override
  public Class<FlyoutEvents$EditedCommentFetchFinishedEvent> getEventClass() {
    return FlyoutEvents$EditedCommentFetchFinishedEvent.class;
  }
}
