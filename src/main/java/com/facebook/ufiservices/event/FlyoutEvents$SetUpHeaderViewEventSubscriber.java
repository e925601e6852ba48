/*
 * Lets subclasses build the flyout header from loaded feedback; getEventClass binds them to
 * FlyoutEvents$SetupHeaderViewEvent.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$SetupHeaderViewEvent}s.
 */
public abstract class FlyoutEvents$SetUpHeaderViewEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$SetupHeaderViewEvent> {
  @Override
  public Class<FlyoutEvents$SetupHeaderViewEvent> getEventClass() {
    return FlyoutEvents$SetupHeaderViewEvent.class;
  }
}
