package com.facebook.reviews.util.protocol.graphql;

/**
 * Makes the FetchMoreReviewsOrderBy query. Each call returns a new query object, so parameters set on one do not
 * affect another.
 */
public final class FetchMoreReviewsOrderBy {
  public static final FetchMoreReviewsOrderBy$FetchMoreReviewsOrderByString createQueryString() {
    return new FetchMoreReviewsOrderBy$FetchMoreReviewsOrderByString();
  }
}
