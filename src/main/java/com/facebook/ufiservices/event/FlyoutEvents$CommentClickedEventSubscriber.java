/*
 * Lets subclasses handle clicks on a flyout comment, with getEventClass fixing the accepted event
 * class as FlyoutEvents$CommentClickedEvent.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$CommentClickedEvent}s.
 */
public abstract class FlyoutEvents$CommentClickedEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$CommentClickedEvent> {
  @Override
  public Class<FlyoutEvents$CommentClickedEvent> getEventClass() {
    return FlyoutEvents$CommentClickedEvent.class;
  }
}
