/*
 * Base for handlers told that a feedback changed; getEventClass reports
 * FlyoutEvents$FeedbackUpdatedEvent as the one class accepted.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$FeedbackUpdatedEvent}s.
 */
public abstract class FlyoutEvents$FeedbackUpdatedEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$FeedbackUpdatedEvent> {
  @Override
  public Class<FlyoutEvents$FeedbackUpdatedEvent> getEventClass() {
    return FlyoutEvents$FeedbackUpdatedEvent.class;
  }
}
