/*
 * Event with an int type code and an optional review-with-feedback payload, which the viewer
 * review subscriber reads to pick a callback.
 */
package com.facebook.reviews.event;

import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;

import javax.annotation.Nullable;

public final class ReviewEvents$ViewerReviewEvent extends ReviewEvent {
  public final ReviewFragmentsInterfaces$ReviewWithFeedback feedback;
  /**
   * 0 means feedback, 1 means cleared; both codes are set by ReviewEvents.
   */
  final int type;

  ReviewEvents$ViewerReviewEvent(int type, @Nullable ReviewFragmentsInterfaces$ReviewWithFeedback feedback) {
    this.type = type;
    this.feedback = feedback;
  }
}
