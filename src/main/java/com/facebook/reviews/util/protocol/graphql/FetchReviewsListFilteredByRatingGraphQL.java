package com.facebook.reviews.util.protocol.graphql;

/**
 * Makes the query for a page's reviews grouped by star rating. Each call returns a new query
 * object, so parameters set on one do not affect another.
 */
public final class FetchReviewsListFilteredByRatingGraphQL {
  public static final FetchReviewsListFilteredByRatingGraphQL$ReviewsListDataFilteredByRatingString
      createQueryString() {
    return new FetchReviewsListFilteredByRatingGraphQL$ReviewsListDataFilteredByRatingString();
  }
}
