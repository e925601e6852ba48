/*
 * Lets subclasses swap the flyout's content fragment, bound by getEventClass to
 * FlyoutEvents$SwitchViewEvent.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$SwitchViewEvent}s.
 */
public abstract class FlyoutEvents$SwitchViewEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$SwitchViewEvent> {
  @Override
  public Class<FlyoutEvents$SwitchViewEvent> getEventClass() {
    return FlyoutEvents$SwitchViewEvent.class;
  }
}
