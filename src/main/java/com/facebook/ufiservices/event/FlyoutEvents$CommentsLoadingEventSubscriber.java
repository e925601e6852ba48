/*
 * Lets subclasses track whether comments are loading; getEventClass names
 * FlyoutEvents$CommentsLoadingEvent as their event class.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$CommentsLoadingEvent}s.
 */
public abstract class FlyoutEvents$CommentsLoadingEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$CommentsLoadingEvent> {
  @Override
  public Class<FlyoutEvents$CommentsLoadingEvent> getEventClass() {
    return FlyoutEvents$CommentsLoadingEvent.class;
  }
}
