package com.facebook.pages.identity.protocol.graphql;

/**
 * Values for a new OverallStarRatingModel; the model copies each field as it stands.
 */
public final class ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel$Builder {
  double value;
  int ratingCount;
}
