/*
 * Lets subclasses handle like clicks on a story or photo feedback; getEventClass reports
 * FlyoutEvents$LikeClickedEvent.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$LikeClickedEvent}s.
 */
public abstract class FlyoutEvents$LikeClickedEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$LikeClickedEvent> {
  @Override
  public Class<FlyoutEvents$LikeClickedEvent> getEventClass() {
    return FlyoutEvents$LikeClickedEvent.class;
  }
}
