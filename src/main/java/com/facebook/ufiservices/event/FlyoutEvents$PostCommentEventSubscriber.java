/*
 * Base for handlers of comments posted from the flyout; getEventClass returns
 * FlyoutEvents$PostCommentEvent.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$PostCommentEvent}s.
 */
public abstract class FlyoutEvents$PostCommentEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$PostCommentEvent> {
  @Override
  public Class<FlyoutEvents$PostCommentEvent> getEventClass() {
    return FlyoutEvents$PostCommentEvent.class;
  }
}
