package com.facebook.reviews.event;

import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces;

import javax.annotation.Nullable;

/**
 * Factory methods for viewer review events.
 */
public class ReviewEvents {

  /**
   * Creates a viewer review event carrying the review with its feedback.
   */
  public static ReviewEvents$ViewerReviewEvent createWithFeedback(String dbid,
      @Nullable ReviewFragmentsInterfaces.ReviewWithFeedback feedback) {
    // Type 0 routes to onViewerActionWithFeedback. The feedback passed along may be null.
    return new ReviewEvents$ViewerReviewEvent(0, dbid, feedback);
  }

  /**
   * Creates a viewer review event without feedback.
   */
  public static ReviewEvents$ViewerReviewEvent create(String dbid) {
    // Type 1 routes to onViewerAction and always carries null feedback.
    return new ReviewEvents$ViewerReviewEvent(1, dbid, null);
  }
}
