package com.facebook.reviews.util.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageOverallStarRating;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageReviews;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;

import javax.annotation.Nullable;

/**
 * The first page of a page's reviews in one order: its overall rating, the viewer's own review
 * and the reviews.
 */
public interface FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy extends Parcelable, GraphQLVisitableModel {
  @Nullable
  PageReviewsFragmentsInterfaces$PageOverallStarRating getOverallStarRating();

  @Nullable
  ReviewFragmentsInterfaces$ReviewWithFeedback getViewerReview();

  @Nullable
  PageReviewsFragmentsInterfaces$PageReviews getReviews();
}
