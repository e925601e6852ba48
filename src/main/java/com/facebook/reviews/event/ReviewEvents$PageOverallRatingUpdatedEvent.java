package com.facebook.reviews.event;

import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageOverallStarRating;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

/**
 * A page's overall star rating changed (a review was posted or deleted). The histogram is absent
 * when the new rating came without one.
 */
public class ReviewEvents$PageOverallRatingUpdatedEvent extends ReviewEvent {
  public final double overallRating;
  public final int ratingCount;
  public final Optional<ImmutableList<PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel>> histogram;

  @SuppressWarnings("unchecked")
  public ReviewEvents$PageOverallRatingUpdatedEvent(
      PageReviewsFragmentsInterfaces$PageOverallStarRating rating) {
    this.overallRating = rating.getValue_2();
    this.ratingCount = rating.getRatingCount();
    this.histogram = Optional.fromNullable(
        (ImmutableList<PageReviewsFragmentsModels$PageOverallStarRatingModel$HistogramModel>)
            rating.getHistogram());
  }
}
