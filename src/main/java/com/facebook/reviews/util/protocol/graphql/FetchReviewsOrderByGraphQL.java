package com.facebook.reviews.util.protocol.graphql;

/**
 * Makes the query for the first page of a page's reviews in one order. Each call returns a new
 * query object, so parameters set on one do not affect another.
 */
public final class FetchReviewsOrderByGraphQL {
  public static final FetchReviewsOrderByGraphQL$ReviewsListDataOrderByString createReviewsListDataOrderByQuery() {
    return new FetchReviewsOrderByGraphQL$ReviewsListDataOrderByString();
  }
}
