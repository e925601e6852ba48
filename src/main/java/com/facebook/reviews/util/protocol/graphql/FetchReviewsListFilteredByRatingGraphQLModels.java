package com.facebook.reviews.util.protocol.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchReviewsListFilteredByRatingGraphQLModels {
  public static Class<FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel> getModelType() {
    return FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel.class;
  }
}
