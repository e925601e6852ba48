package com.facebook.reviews.util.protocol.graphql;

/**
 * Makes the query for a page's overall star rating. Each call returns a new query object, so
 * parameters set on one do not affect another.
 */
public final class FetchPageOverallRating {
  public static final FetchPageOverallRating$FetchPageOverallRatingString createQueryString() {
    return new FetchPageOverallRating$FetchPageOverallRatingString();
  }
}
