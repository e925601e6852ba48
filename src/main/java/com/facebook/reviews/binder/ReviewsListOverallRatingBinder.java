package com.facebook.reviews.binder;

import com.facebook.inject.InjectorLike;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageOverallStarRating;
import com.facebook.reviews.ui.ReviewsListOverallRatingView;
import com.facebook.reviews.util.helper.ReviewsGraphQLHelper;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Fills the overall rating row of a reviews list: the average, the number of ratings and the
 * histogram of ratings from the scale's top value down.
 */
@Singleton
public class ReviewsListOverallRatingBinder {
  private static ReviewsListOverallRatingBinder sInstance;

  public static ReviewsListOverallRatingBinder getInstance(InjectorLike injector) {
    synchronized (ReviewsListOverallRatingBinder.class) {
      if (sInstance == null) {
        sInstance = new ReviewsListOverallRatingBinder();
      }
      return sInstance;
    }
  }

  @Inject
  public ReviewsListOverallRatingBinder() {
  }

  /**
   * A page without an overall rating shows zero ratings and an empty histogram.
   */
  public void bind(
      ReviewsListOverallRatingView view,
      @Nullable PageReviewsFragmentsInterfaces$PageOverallStarRating overallStarRating) {
    if (overallStarRating == null) {
      view.setAverageRating(0);
      view.setTotalRatingsCount(0);
      view.setHistogram(new android.util.SparseIntArray(), 0);
      return;
    }
    view.setAverageRating(overallStarRating.getValue_2());
    view.setTotalRatingsCount(overallStarRating.getRatingCount());
    view.setHistogram(
        ReviewsGraphQLHelper.toHistogramArray(overallStarRating), overallStarRating.getScale());
  }
}
