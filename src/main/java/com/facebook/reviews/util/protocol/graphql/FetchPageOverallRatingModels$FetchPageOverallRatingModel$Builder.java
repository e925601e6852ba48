package com.facebook.reviews.util.protocol.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsModels$PageOverallStarRatingModel;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchPageOverallRatingModel} constructor. Every field starts at its default.
 */
public final class FetchPageOverallRatingModels$FetchPageOverallRatingModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public PageReviewsFragmentsModels$PageOverallStarRatingModel overallStarRating;
}
