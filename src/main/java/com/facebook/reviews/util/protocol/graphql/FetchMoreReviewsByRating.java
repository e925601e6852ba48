package com.facebook.reviews.util.protocol.graphql;

/**
 * Makes the FetchMoreReviewsByRating query. Each call returns a new query object, so parameters set on one do not
 * affect another.
 */
public final class FetchMoreReviewsByRating {
  public static final FetchMoreReviewsByRating$FetchMoreReviewsByRatingString createQueryString() {
    return new FetchMoreReviewsByRating$FetchMoreReviewsByRatingString();
  }
}
