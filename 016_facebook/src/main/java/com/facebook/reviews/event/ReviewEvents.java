/*
 * Factory methods that build viewer review events with the codes the subscriber switches on: 0 for
 * feedback, 1 for no review.
 */
package com.facebook.reviews.event;

import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;

import javax.annotation.Nullable;

public class ReviewEvents {
  public static ReviewEvents$ViewerReviewEvent createFeedbackEvent(@Nullable ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback) {
    return new ReviewEvents$ViewerReviewEvent(0, reviewWithFeedback);
  }

  public static ReviewEvents$ViewerReviewEvent createNoReviewEvent() {
    // The payload is null here because the cleared callback takes no argument.
    return new ReviewEvents$ViewerReviewEvent(1, null);
  }
}
