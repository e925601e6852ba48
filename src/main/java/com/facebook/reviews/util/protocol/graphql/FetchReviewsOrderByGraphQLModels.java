package com.facebook.reviews.util.protocol.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchReviewsOrderByGraphQLModels {
  public static Class<FetchReviewsOrderByGraphQLModels$ReviewsListDataOrderByModel> getReviewsListDataOrderByModelType() {
    return FetchReviewsOrderByGraphQLModels$ReviewsListDataOrderByModel.class;
  }
}
