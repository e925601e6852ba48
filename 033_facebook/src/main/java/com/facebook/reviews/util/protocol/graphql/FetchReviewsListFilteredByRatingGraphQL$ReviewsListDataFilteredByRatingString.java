/*
 * Typed query string for one page's review summary. It asks for the overall rating, the viewer's
 * own review, reviews from friends, and five aliased groups of reviews, one per star value from
 * five down to one. Setters fill the page, entity type and count parameters, and getFragments
 * supplies the fragments the query relies on.
 */
package com.facebook.reviews.util.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.facebook.privacy.protocol.FetchComposerPrivacyOptions;
import com.facebook.reviews.protocol.graphql.PageReviewsFragments;
import com.facebook.reviews.protocol.graphql.ReviewFragments;
import com.google.common.collect.ImmutableSet;

public class FetchReviewsListFilteredByRatingGraphQL$ReviewsListDataFilteredByRatingString extends TypedGraphQlQueryString<FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel> {
  public FetchReviewsListFilteredByRatingGraphQL$ReviewsListDataFilteredByRatingString() {
    // All five groups use the same entity type and count, so one count value limits every group.
    // The parameter list names six parameters, and this class offers setters for three of them.
    super(FetchReviewsListFilteredByRatingGraphQLModels.getModelType(), false, "ReviewsListDataFilteredByRating", "Query ReviewsListDataFilteredByRating {node(<page_id>){overall_star_rating{@PageOverallStarRating},viewer_recommendation{@ReviewWithFeedback},@ReviewsFromFriends,recommendations.of_entity_type(<entity_type>).has_text(any).rating_value(5).created_by_viewer_nonfriend().first(<reviews_count>) as five_star_reviews{@PageReviews},recommendations.of_entity_type(<entity_type>).has_text(any).rating_value(4).created_by_viewer_nonfriend().first(<reviews_count>) as four_star_reviews{@PageReviews},recommendations.of_entity_type(<entity_type>).has_text(any).rating_value(3).created_by_viewer_nonfriend().first(<reviews_count>) as three_star_reviews{@PageReviews},recommendations.of_entity_type(<entity_type>).has_text(any).rating_value(2).created_by_viewer_nonfriend().first(<reviews_count>) as two_star_reviews{@PageReviews},recommendations.of_entity_type(<entity_type>).has_text(any).rating_value(1).created_by_viewer_nonfriend().first(<reviews_count>) as one_star_reviews{@PageReviews}}}", "6b32a5a5cae44589dbcb05f8c8fad194", "10153174185756729", ImmutableSet.of(), new String[]{"page_id", "entity_type", "reviews_count", "enable_comment_replies", "profile_picture_size", "after_cursor"});
  }

  /**
   * Each setter stores its value under the parameter's name and returns this so calls can be
   * chained.
   */
  public FetchReviewsListFilteredByRatingGraphQL$ReviewsListDataFilteredByRatingString setPageId(String page_id) {
    paramSet.set("page_id", page_id);
    return this;
  }

  public FetchReviewsListFilteredByRatingGraphQL$ReviewsListDataFilteredByRatingString setEntityType(String entity_type) {
    paramSet.set("entity_type", entity_type);
    return this;
  }

  public FetchReviewsListFilteredByRatingGraphQL$ReviewsListDataFilteredByRatingString setReviewsCount(String reviews_count) {
    paramSet.set("reviews_count", reviews_count);
    return this;
  }

  /**
   * Lists thirteen fragments, including each one the query body names directly:
   * PageOverallStarRating, ReviewWithFeedback, ReviewsFromFriends and PageReviews.
   */
  protected GraphQlFragmentString[] getFragments() {
    return new GraphQlFragmentString[]{ConvertibleGraphQL.getTextWithEntitiesFragment(), ConvertibleGraphQL.getEntityFragment(), PageReviewsFragments.getPageOverallStarRatingString(), PageReviewsFragments.getPageReviewsString(), FetchComposerPrivacyOptions.getPrivacyScopeFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyIconFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyOptionFieldsFragment(), ReviewFragments.getReviewWithFeedbackString(), ReviewFragments.getReviewCreatorString(), ReviewFragments.getReviewFeedbackString(), ReviewFragments.getReviewStoryString(), PageReviewsFragments.getReviewsFromFriendsString(), ReviewFragments.getReviewBasicFieldsString()};
  }
}
