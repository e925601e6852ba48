/*
 * Base for handlers removing comments that were only shown optimistically; getEventClass returns
 * FlyoutEvents$OptimisticCommentDeleteEvent, the single class they accept.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$OptimisticCommentDeleteEvent}s.
 */
public abstract class FlyoutEvents$OptimisticCommentDeleteEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$OptimisticCommentDeleteEvent> {
  @Override
  public Class<FlyoutEvents$OptimisticCommentDeleteEvent> getEventClass() {
    return FlyoutEvents$OptimisticCommentDeleteEvent.class;
  }
}
