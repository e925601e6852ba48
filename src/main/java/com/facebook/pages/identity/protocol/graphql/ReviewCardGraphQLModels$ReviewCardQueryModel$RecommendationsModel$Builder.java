package com.facebook.pages.identity.protocol.graphql;

import com.facebook.reviews.protocol.graphql.ReviewFragmentsModels$ReviewWithFeedbackModel;
import com.google.common.collect.ImmutableList;

/**
 * Values for a new RecommendationsModel; the model copies each field as it stands.
 */
public final class ReviewCardGraphQLModels$ReviewCardQueryModel$RecommendationsModel$Builder {
  ImmutableList<ReviewFragmentsModels$ReviewWithFeedbackModel> nodes;
}
