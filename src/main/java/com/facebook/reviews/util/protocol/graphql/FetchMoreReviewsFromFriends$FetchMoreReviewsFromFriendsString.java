/*
 * A typed query for the next batch of a page's text reviews using the created_by_viewer_friend
 * filter with treat_viewer_as_non_friend, parsed into ReviewsOrderByModel. Unlike the rating query
 * it has no rating placeholder. The page, entity type, cursor and count are the only values a
 * caller sets. Each setter writes one string into paramSet and returns this for chaining;
 * getFragments lists the fragments sent with the text.
 */
package com.facebook.reviews.util.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.facebook.privacy.protocol.FetchComposerPrivacyOptions;
import com.facebook.reviews.protocol.graphql.PageReviewsFragments;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsModels$ReviewsOrderByModel;
import com.facebook.reviews.protocol.graphql.ReviewFragments;
import com.google.common.collect.ImmutableSet;

/**
 * The next page of the reviews that the viewer's friends wrote of a page, after a cursor; like ReviewsFromFriends. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class FetchMoreReviewsFromFriends$FetchMoreReviewsFromFriendsString extends TypedGraphQlQueryString<PageReviewsFragmentsModels$ReviewsOrderByModel> {
  public FetchMoreReviewsFromFriends$FetchMoreReviewsFromFriendsString() {
    // Six parameter names are declared, but four are placeholders in the text with setters here;
    // enable_comment_replies and profile_picture_size have no setter in this class.
    super(PageReviewsFragmentsModels$ReviewsOrderByModel.class, false, "FetchMoreReviewsFromFriends", "Query FetchMoreReviewsFromFriends {node(<page_id>){recommendations.of_entity_type(<entity_type>).has_text(any).created_by_viewer_friend(treat_viewer_as_non_friend).after(<after_cursor>).first(<reviews_count>){@PageReviews}}}", "4bc88a59b3051572c60b8fd2c66ae526", null, ImmutableSet.of(), new String[]{"page_id", "entity_type", "after_cursor", "reviews_count", "enable_comment_replies", "profile_picture_size"});
  }

  public FetchMoreReviewsFromFriends$FetchMoreReviewsFromFriendsString setPageId(String page_id) {
    paramSet.set("page_id", page_id);
    return this;
  }

  /**
   * The request class always passes "all" here.
   */
  public FetchMoreReviewsFromFriends$FetchMoreReviewsFromFriendsString setEntityType(String entity_type) {
    paramSet.set("entity_type", entity_type);
    return this;
  }

  /**
   * Fills after(), so the batch begins after the cursor that ended the previous batch.
   */
  public FetchMoreReviewsFromFriends$FetchMoreReviewsFromFriendsString setAfterCursor(String after_cursor) {
    paramSet.set("after_cursor", after_cursor);
    return this;
  }

  /**
   * Fills first(), the most reviews the batch may hold; for example, "5" asks for up to five.
   */
  public FetchMoreReviewsFromFriends$FetchMoreReviewsFromFriendsString setReviewsCount(String reviews_count) {
    paramSet.set("reviews_count", reviews_count);
    return this;
  }

  protected GraphQlFragmentString[] getFragments() {
    // A new array on every call, with the same fragment list as the rating query.
    return new GraphQlFragmentString[]{ConvertibleGraphQL.getTextWithEntitiesFragment(), ConvertibleGraphQL.getEntityFragment(), FetchComposerPrivacyOptions.getPrivacyOptionFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyIconFieldsFragment(), ReviewFragments.getReviewWithFeedbackString(), ReviewFragments.getReviewBasicFieldsString(), ReviewFragments.getReviewCreatorString(), ReviewFragments.getReviewFeedbackString(), ReviewFragments.getReviewStoryString(), PageReviewsFragments.getPageReviewsString()};
  }
}
