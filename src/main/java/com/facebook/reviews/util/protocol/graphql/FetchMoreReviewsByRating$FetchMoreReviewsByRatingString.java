/*
 * A typed query for the next batch of a page's text reviews with one rating value, using the
 * created_by_viewer_nonfriend filter, parsed into ReviewsOrderByModel. The query text fixes
 * has_text(any) and that filter; only its placeholders vary. Each setter stores one string into
 * paramSet under a name from the constructor's list and returns this, so calls chain. getFragments
 * supplies the fragment definitions sent along with the query text.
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
 * The next page of a page's reviews with one star rating, after a cursor; like the rating buckets of ReviewsListDataFilteredByRating. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class FetchMoreReviewsByRating$FetchMoreReviewsByRatingString extends TypedGraphQlQueryString<PageReviewsFragmentsModels$ReviewsOrderByModel> {
  public FetchMoreReviewsByRating$FetchMoreReviewsByRatingString() {
    // Seven parameter names are declared, but five appear as placeholders in the text and have
    // setters here; enable_comment_replies and profile_picture_size have no setter in this class.
    super(PageReviewsFragmentsModels$ReviewsOrderByModel.class, false, "FetchMoreReviewsByRating", "Query FetchMoreReviewsByRating {node(<page_id>){recommendations.of_entity_type(<entity_type>).has_text(any).rating_value(<rating_value>).created_by_viewer_nonfriend().after(<after_cursor>).first(<reviews_count>){@PageReviews}}}", "24c580694a0f60389efec9810a21f8ae", null, ImmutableSet.of(), new String[]{"page_id", "entity_type", "rating_value", "after_cursor", "reviews_count", "enable_comment_replies", "profile_picture_size"});
  }

  public FetchMoreReviewsByRating$FetchMoreReviewsByRatingString setPageId(String page_id) {
    paramSet.set("page_id", page_id);
    return this;
  }

  public FetchMoreReviewsByRating$FetchMoreReviewsByRatingString setEntityType(String entity_type) {
    paramSet.set("entity_type", entity_type);
    return this;
  }

  /**
   * Takes a string, so the caller converts the number; the request class passes
   * String.valueOf(rating), e.g. 4 becomes "4".
   */
  public FetchMoreReviewsByRating$FetchMoreReviewsByRatingString setRatingValue(String rating_value) {
    paramSet.set("rating_value", rating_value);
    return this;
  }

  /**
   * Fills after(), so results start after the cursor returned by the previous batch.
   */
  public FetchMoreReviewsByRating$FetchMoreReviewsByRatingString setAfterCursor(String after_cursor) {
    paramSet.set("after_cursor", after_cursor);
    return this;
  }

  /**
   * Fills first(), which caps the batch size; for example, "10" asks for at most ten reviews after
   * the cursor.
   */
  public FetchMoreReviewsByRating$FetchMoreReviewsByRatingString setReviewsCount(String reviews_count) {
    paramSet.set("reviews_count", reviews_count);
    return this;
  }

  protected GraphQlFragmentString[] getFragments() {
    // Builds a new array on every call, covering text, entity, privacy, review and page review
    // fragments.
    return new GraphQlFragmentString[]{ConvertibleGraphQL.getTextWithEntitiesFragment(), ConvertibleGraphQL.getEntityFragment(), FetchComposerPrivacyOptions.getPrivacyOptionFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyIconFieldsFragment(), ReviewFragments.getReviewWithFeedbackString(), ReviewFragments.getReviewBasicFieldsString(), ReviewFragments.getReviewCreatorString(), ReviewFragments.getReviewFeedbackString(), ReviewFragments.getReviewStoryString(), PageReviewsFragments.getPageReviewsString()};
  }
}
