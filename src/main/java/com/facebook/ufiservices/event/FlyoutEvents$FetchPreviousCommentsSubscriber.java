/*
 * Base for handlers asked to load earlier comments; though named without Event, it receives
 * FlyoutEvents$FetchPreviousCommentsEvent through getEventClass.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$FetchPreviousCommentsEvent}s.
 */
public abstract class FlyoutEvents$FetchPreviousCommentsSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$FetchPreviousCommentsEvent> {
  @Override
  public Class<FlyoutEvents$FetchPreviousCommentsEvent> getEventClass() {
    return FlyoutEvents$FetchPreviousCommentsEvent.class;
  }
}
