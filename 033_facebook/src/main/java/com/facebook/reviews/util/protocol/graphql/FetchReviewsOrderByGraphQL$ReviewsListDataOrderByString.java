/*
 * Describes the ReviewsListDataOrderBy query: its text, its result model type, the parameter names
 * it accepts and the fragments it depends on. Callers create it, fill in parameters through
 * chained setters that write into the inherited paramSet, and pass it to GraphQLRequest.create, as
 * FetchReviewsListOrderByGraphQLRequest does.
 */
package com.facebook.reviews.util.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.facebook.privacy.protocol.FetchComposerPrivacyOptions;
import com.facebook.reviews.protocol.graphql.PageReviewsFragments;
import com.facebook.reviews.protocol.graphql.ReviewFragments;
import com.google.common.collect.ImmutableSet;

import java.util.List;

public class FetchReviewsOrderByGraphQL$ReviewsListDataOrderByString extends TypedGraphQlQueryString<FetchReviewsOrderByGraphQLModels$ReviewsListDataOrderByModel> {
  /**
   * Seven parameter names are declared, but this class has setters only for page_id, entity_type,
   * order and reviews_count.
   */
  public FetchReviewsOrderByGraphQL$ReviewsListDataOrderByString() {
    // The query text names fragments with "@". Each named fragment must be among those returned by
    // getFragments.
    super(FetchReviewsOrderByGraphQLModels.getReviewsListDataOrderByModelType(), false, "ReviewsListDataOrderBy", "Query ReviewsListDataOrderBy {node(<page_id>){" + "overall_star_rating{@PageOverallStarRating}," + "viewer_recommendation{@ReviewWithFeedback}," + "@ReviewsOrderBy" + "}}", "4cd8af9a05e3eaacf32da54a412ad3d0", "10153174185736729", ImmutableSet.of(), new String[]{"page_id", "enable_comment_replies", "profile_picture_size", "entity_type", "order", "after_cursor", "reviews_count"});
  }

  /**
   * Each setter returns this so that calls can be chained.
   */
  public FetchReviewsOrderByGraphQL$ReviewsListDataOrderByString setPageId(String page_id) {
    this.paramSet.set("page_id", page_id);
    return this;
  }

  public FetchReviewsOrderByGraphQL$ReviewsListDataOrderByString setEntityType(String entity_type) {
    this.paramSet.set("entity_type", entity_type);
    return this;
  }

  /**
   * order is passed as a list; FetchReviewsListOrderByGraphQLRequest sends either null or a
   * one-element list.
   */
  public FetchReviewsOrderByGraphQL$ReviewsListDataOrderByString setOrder(List<String> order) {
    this.paramSet.set("order", order);
    return this;
  }

  public FetchReviewsOrderByGraphQL$ReviewsListDataOrderByString setReviewsCount(String reviews_count) {
    this.paramSet.set("reviews_count", reviews_count);
    return this;
  }

  protected GraphQlFragmentString[] getFragments() {
    // The array is fixed at 13 entries, so adding a fragment means raising this size, or the extra
    // assignment throws ArrayIndexOutOfBoundsException.
    GraphQlFragmentString[] fragments = new GraphQlFragmentString[13];
    fragments[0] = ConvertibleGraphQL.getTextWithEntitiesFragment();
    fragments[1] = ConvertibleGraphQL.getEntityFragment();
    // The query text names PageOverallStarRating, ReviewWithFeedback and ReviewsOrderBy directly,
    // which are supplied at indexes 2, 7 and 3; the other ten entries are supplied as well.
    fragments[2] = PageReviewsFragments.getPageOverallStarRatingString();
    fragments[3] = PageReviewsFragments.getReviewsOrderByString();
    fragments[4] = FetchComposerPrivacyOptions.getPrivacyOptionFieldsFragment();
    fragments[5] = FetchComposerPrivacyOptions.getPrivacyScopeFieldsFragment();
    fragments[6] = FetchComposerPrivacyOptions.getPrivacyIconFieldsFragment();
    fragments[7] = ReviewFragments.getReviewWithFeedbackString();
    fragments[8] = ReviewFragments.getReviewBasicFieldsString();
    fragments[9] = ReviewFragments.getReviewCreatorString();
    fragments[10] = ReviewFragments.getReviewStoryString();
    fragments[11] = PageReviewsFragments.getPageReviewsString();
    fragments[12] = ReviewFragments.getReviewFeedbackString();
    return fragments;
  }
}
