/*
 * Lets subclasses run work when the flyout closes; getEventClass returns
 * FlyoutEvents$FlyoutOnDismissEvent, the class they accept.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$FlyoutOnDismissEvent}s.
 */
public abstract class FlyoutEvents$FlyoutOnDismissEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$FlyoutOnDismissEvent> {
  @Override
  public Class<FlyoutEvents$FlyoutOnDismissEvent> getEventClass() {
    return FlyoutEvents$FlyoutOnDismissEvent.class;
  }
}
