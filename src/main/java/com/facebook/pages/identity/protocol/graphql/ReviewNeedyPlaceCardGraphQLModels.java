package com.facebook.pages.identity.protocol.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class ReviewNeedyPlaceCardGraphQLModels {
  public static Class<ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel> getReviewNeedyPlaceCardQueryType() {
    return ReviewNeedyPlaceCardGraphQLModels$ReviewNeedyPlaceCardQueryModel.class;
  }
}
