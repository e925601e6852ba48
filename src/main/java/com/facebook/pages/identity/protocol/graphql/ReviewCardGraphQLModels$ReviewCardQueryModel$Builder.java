/*
 * Holds, in package-private fields, the object type, the viewer's rating, the overall rating, the
 * privacy options, the viewer's recommendation and the recommendations for one review card.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsModels$ReviewWithFeedbackModel;

/**
 * Values for a new ReviewCardQueryModel; the model copies each field as it stands.
 */
public final class ReviewCardGraphQLModels$ReviewCardQueryModel$Builder {
  GraphQLObjectType graphqlObjectType;
  /**
   * Primitive, so a rating that is never set reads as 0 rather than null.
   */
  int viewerRating;
  ReviewCardGraphQLModels$ReviewCardQueryModel$OverallStarRatingModel overallStarRating;
  ReviewCardGraphQLModels$ReviewCardQueryModel$RatingPrivacyOptionsModel ratingPrivacyOptions;
  ReviewFragmentsModels$ReviewWithFeedbackModel viewerRecommendation;
  ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel recommendations;
}
