/*
 * Base for handlers that open a comment's edit history; getEventClass returns
 * FlyoutEvents$OpenCommentEditHistoryEvent, the only class these subscribers take.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$OpenCommentEditHistoryEvent}s.
 */
public abstract class FlyoutEvents$OpenCommentEditHistoryEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$OpenCommentEditHistoryEvent> {
  @Override
  public Class<FlyoutEvents$OpenCommentEditHistoryEvent> getEventClass() {
    return FlyoutEvents$OpenCommentEditHistoryEvent.class;
  }
}
