/*
 * Base for handlers run when the flyout comes back into view, bound by getEventClass to
 * FlyoutEvents$FlyoutOnResumeEvent.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$FlyoutOnResumeEvent}s.
 */
public abstract class FlyoutEvents$FlyoutOnResumeEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$FlyoutOnResumeEvent> {
  @Override
  public Class<FlyoutEvents$FlyoutOnResumeEvent> getEventClass() {
    return FlyoutEvents$FlyoutOnResumeEvent.class;
  }
}
