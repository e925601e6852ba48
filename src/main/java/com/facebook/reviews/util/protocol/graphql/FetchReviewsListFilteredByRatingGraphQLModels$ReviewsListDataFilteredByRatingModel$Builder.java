/*
 * Holds, before construction, the overall rating and the viewer's own review, plus six review
 * lists: one for friends and one for each star level from five down to one.
 */
package com.facebook.reviews.util.protocol.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsModels$PageOverallStarRatingModel;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsModels$PageReviewsModel;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsModels$ReviewWithFeedbackModel;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ReviewsListDataFilteredByRatingModel} constructor. Every field starts at its default.
 */
public final class FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public PageReviewsFragmentsModels$PageOverallStarRatingModel overallStarRating;
  @Nullable
  public ReviewFragmentsModels$ReviewWithFeedbackModel viewerRecommendation;
  /**
   * The six list fields share one type, so the compiler cannot catch a value stored in the wrong
   * field.
   */
  @Nullable
  public PageReviewsFragmentsModels$PageReviewsModel friendsReviews;
  @Nullable
  public PageReviewsFragmentsModels$PageReviewsModel fiveStarReviews;
  @Nullable
  public PageReviewsFragmentsModels$PageReviewsModel fourStarReviews;
  @Nullable
  public PageReviewsFragmentsModels$PageReviewsModel threeStarReviews;
  @Nullable
  public PageReviewsFragmentsModels$PageReviewsModel twoStarReviews;
  @Nullable
  public PageReviewsFragmentsModels$PageReviewsModel oneStarReviews;
}
