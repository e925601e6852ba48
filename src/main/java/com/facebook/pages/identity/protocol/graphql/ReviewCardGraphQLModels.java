package com.facebook.pages.identity.protocol.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class ReviewCardGraphQLModels {
  public static Class<ReviewCardGraphQLModels$ReviewCardQueryModel> getReviewCardQueryType() {
    return ReviewCardGraphQLModels$ReviewCardQueryModel.class;
  }
}
