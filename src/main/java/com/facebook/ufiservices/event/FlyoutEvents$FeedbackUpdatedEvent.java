package com.facebook.ufiservices.event;

/**
 * The feedback with this id changed in the flyout (a like or a comment).
 */
public class FlyoutEvents$FeedbackUpdatedEvent extends FlyoutEvent {
  public final String feedbackId;

  public FlyoutEvents$FeedbackUpdatedEvent(String feedbackId) {
    this.feedbackId = feedbackId;
  }
}
