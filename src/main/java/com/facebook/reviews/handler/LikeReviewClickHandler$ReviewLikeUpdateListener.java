package com.facebook.reviews.handler;

import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;

/**
 * Told the review to show after a like tap: the updated review at once, and the original one back
 * if the request fails.
 */
public interface LikeReviewClickHandler$ReviewLikeUpdateListener {
  void onReviewUpdated(ReviewFragmentsInterfaces$ReviewWithFeedback review);

  void onReviewUpdateFailed(ReviewFragmentsInterfaces$ReviewWithFeedback review);
}
