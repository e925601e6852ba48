/*
 * Base for ban-user handlers; getEventClass names FlyoutEvents$BanUserEvent as the only event
 * class they accept.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$BanUserEvent}s.
 */
public abstract class FlyoutEvents$BanUserEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$BanUserEvent> {
  @Override
  public Class<FlyoutEvents$BanUserEvent> getEventClass() {
    return FlyoutEvents$BanUserEvent.class;
  }
}
