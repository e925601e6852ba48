/*
 * Base for handlers of finished comment edits; getEventClass returns
 * FlyoutEvents$CommentEditDoneEvent, the single class these subscribers take.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$CommentEditDoneEvent}s.
 */
public abstract class FlyoutEvents$CommentEditDoneEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$CommentEditDoneEvent> {
  @Override
  public Class<FlyoutEvents$CommentEditDoneEvent> getEventClass() {
    return FlyoutEvents$CommentEditDoneEvent.class;
  }
}
