/*
 * Base for handlers of server answers to flyout likes; getEventClass returns
 * FlyoutEvents$LikeActionResultEvent as the accepted class.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$LikeActionResultEvent}s.
 */
public abstract class FlyoutEvents$LikeActionResultEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$LikeActionResultEvent> {
  @Override
  public Class<FlyoutEvents$LikeActionResultEvent> getEventClass() {
    return FlyoutEvents$LikeActionResultEvent.class;
  }
}
