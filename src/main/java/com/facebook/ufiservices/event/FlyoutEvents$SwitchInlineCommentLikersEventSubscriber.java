/*
 * Base for handlers that show who liked a comment; getEventClass returns
 * FlyoutEvents$SwitchInlineCommentLikersEvent, the one event class they accept.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$SwitchInlineCommentLikersEvent}s.
 */
public abstract class FlyoutEvents$SwitchInlineCommentLikersEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$SwitchInlineCommentLikersEvent> {
  @Override
  public Class<FlyoutEvents$SwitchInlineCommentLikersEvent> getEventClass() {
    return FlyoutEvents$SwitchInlineCommentLikersEvent.class;
  }
}
