/*
 * Base for handlers of touches on a comment view; getEventClass restricts them to
 * FlyoutEvents$CommentTouchedEvent.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$CommentTouchedEvent}s.
 */
public abstract class FlyoutEvents$CommentTouchedEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$CommentTouchedEvent> {
  @Override
  public Class<FlyoutEvents$CommentTouchedEvent> getEventClass() {
    return FlyoutEvents$CommentTouchedEvent.class;
  }
}
