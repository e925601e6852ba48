/*
 * Lets subclasses start a comment edit, bound through getEventClass to
 * FlyoutEvents$CommentEditEvent alone.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$CommentEditEvent}s.
 */
public abstract class FlyoutEvents$CommentEditEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$CommentEditEvent> {
  @Override
  public Class<FlyoutEvents$CommentEditEvent> getEventClass() {
    return FlyoutEvents$CommentEditEvent.class;
  }
}
