package com.facebook.reviews.util.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageOverallStarRating;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageReviews;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$ReviewsFromFriends;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;

import javax.annotation.Nullable;

/**
 * Every getter here may return null. Each star level has its own PageReviews result, and friends'
 * reviews come from the inherited ReviewsFromFriends.
 */
public interface FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating extends Parcelable, GraphQLVisitableModel, PageReviewsFragmentsInterfaces$ReviewsFromFriends {
  /** The overall star rating */
  @Nullable PageReviewsFragmentsInterfaces$PageOverallStarRating getOverallStarRating();
  /** The review object for the viewer */
  @Nullable ReviewFragmentsInterfaces$ReviewWithFeedback getViewerRecommendation();
  /** Reviews with a five star rating */
  @Nullable PageReviewsFragmentsInterfaces$PageReviews getFiveStarReviews();
  /** Reviews with a four star rating */
  @Nullable PageReviewsFragmentsInterfaces$PageReviews getFourStarReviews();
  /** Reviews with a three star rating */
  @Nullable PageReviewsFragmentsInterfaces$PageReviews getThreeStarReviews();
  /** Reviews with a two star rating */
  @Nullable PageReviewsFragmentsInterfaces$PageReviews getTwoStarReviews();
  /** Reviews with a one star rating */
  @Nullable PageReviewsFragmentsInterfaces$PageReviews getOneStarReviews();

}
