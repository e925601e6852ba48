/*
 * Lets subclasses react when a reply thread closes; getEventClass returns
 * FlyoutEvents$CommentReplyDoneEvent, the class this subscriber is bound to.
 */
package com.facebook.ufiservices.event;

/**
 * Receives {@link FlyoutEvents$CommentReplyDoneEvent}s.
 */
public abstract class FlyoutEvents$CommentReplyDoneEventSubscriber
    extends FlyoutEventSubscriber<FlyoutEvents$CommentReplyDoneEvent> {
  @Override
  public Class<FlyoutEvents$CommentReplyDoneEvent> getEventClass() {
    return FlyoutEvents$CommentReplyDoneEvent.class;
  }
}
