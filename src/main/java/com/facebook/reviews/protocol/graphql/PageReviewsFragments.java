package com.facebook.reviews.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The query fragments of a page's reviews, read into PageReviewsFragmentsModels: its overall
 * rating, a page of reviews, and the reviews lists the reviews screen asks for.
 */
public final class PageReviewsFragments {
  private PageReviewsFragments() {
  }

  /**
   * The page's average rating with its scale, count and histogram: read into
   * PageOverallStarRatingModel.
   */
  public static final GraphQlFragmentString getPageOverallStarRatingString() {
    return new GraphQlFragmentString("PageOverallStarRating", "QueryFragment PageOverallStarRating : Rating {value as value_2,scale,rating_count,histogram{value,count}}");
  }

  /**
   * One page of reviews with its cursors: read into PageReviewsModel.
   */
  public static final GraphQlFragmentString getPageReviewsString() {
    return new GraphQlFragmentString("PageReviews", "QueryFragment PageReviews : ContactRecommendationFieldConnection {edges{node{@ReviewWithFeedback}},page_info{start_cursor,end_cursor,has_previous_page,has_next_page}}");
  }

  /**
   * The reviews written by the viewer's friends.
   */
  public static final GraphQlFragmentString getReviewsFromFriendsString() {
    return new GraphQlFragmentString("ReviewsFromFriends", "QueryFragment ReviewsFromFriends : Page {recommendations.of_entity_type(<entity_type>).has_text(any).created_by_viewer_friend(treat_viewer_as_non_friend).after(<after_cursor>).first(<reviews_count>) as friends_reviews{@PageReviews}}");
  }

  /**
   * The reviews in the order asked ("chrono", or none for the default order): read into
   * ReviewsOrderByModel.
   */
  public static final GraphQlFragmentString getReviewsOrderByString() {
    return new GraphQlFragmentString("ReviewsOrderBy", "QueryFragment ReviewsOrderBy : Page {recommendations.of_entity_type(<entity_type>).has_text(any).orderby(<order>).after(<after_cursor>).first(<reviews_count>){@PageReviews}}");
  }
}
