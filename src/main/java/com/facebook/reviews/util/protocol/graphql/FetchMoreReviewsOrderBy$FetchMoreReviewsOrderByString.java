/*
 * Builds the typed request for a further page of one page's reviews, read into
 * ReviewsOrderByModel. The constructor gives the base class the model class, the query name, the
 * query text with angle-bracket placeholders and the parameter names. Each setter fills paramSet
 * under one of those names and returns this, so calls can be chained. getFragments supplies the
 * fragment texts sent with the query, including PageReviews, which the text names as @PageReviews.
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

import java.util.List;

/**
 * The next page of a page's reviews in one order ("chrono", or none for the default order), after a cursor. The query id is the MD5 of the query text; the query has no persisted id.
 */
public class FetchMoreReviewsOrderBy$FetchMoreReviewsOrderByString extends TypedGraphQlQueryString<PageReviewsFragmentsModels$ReviewsOrderByModel> {
  public FetchMoreReviewsOrderBy$FetchMoreReviewsOrderByString() {
    // Seven parameter names are declared. The last two, enable_comment_replies and
    // profile_picture_size, are not placeholders in the query text and have no setter in this
    // class.
    super(PageReviewsFragmentsModels$ReviewsOrderByModel.class, false, "FetchMoreReviewsOrderBy", "Query FetchMoreReviewsOrderBy {node(<page_id>){recommendations.of_entity_type(<entity_type>).has_text(any).orderby(<order_by>).after(<after_cursor>).first(<reviews_count>){@PageReviews}}}", "2f23c1ab36467af1ee1fe1b0e6128017", null, ImmutableSet.of(), new String[]{"page_id", "entity_type", "order_by", "after_cursor", "reviews_count", "enable_comment_replies", "profile_picture_size"});
  }

  public FetchMoreReviewsOrderBy$FetchMoreReviewsOrderByString setPageId(String page_id) {
    paramSet.set("page_id", page_id);
    return this;
  }

  public FetchMoreReviewsOrderBy$FetchMoreReviewsOrderByString setEntityType(String entity_type) {
    paramSet.set("entity_type", entity_type);
    return this;
  }

  /**
   * Fills <order_by> with a list, not a single string.
   */
  public FetchMoreReviewsOrderBy$FetchMoreReviewsOrderByString setOrderBy(List<String> order_by) {
    paramSet.set("order_by", order_by);
    return this;
  }

  /**
   * Results start after this cursor.
   */
  public FetchMoreReviewsOrderBy$FetchMoreReviewsOrderByString setAfterCursor(String after_cursor) {
    paramSet.set("after_cursor", after_cursor);
    return this;
  }

  /**
   * The count is passed as a String and goes into .first(<reviews_count>).
   */
  public FetchMoreReviewsOrderBy$FetchMoreReviewsOrderByString setReviewsCount(String reviews_count) {
    paramSet.set("reviews_count", reviews_count);
    return this;
  }

  protected GraphQlFragmentString[] getFragments() {
    return new GraphQlFragmentString[]{ConvertibleGraphQL.getTextWithEntitiesFragment(), ConvertibleGraphQL.getEntityFragment(), FetchComposerPrivacyOptions.getPrivacyOptionFieldsFragment(), FetchComposerPrivacyOptions.getPrivacyIconFieldsFragment(), ReviewFragments.getReviewWithFeedbackString(), ReviewFragments.getReviewBasicFieldsString(), ReviewFragments.getReviewCreatorString(), ReviewFragments.getReviewFeedbackString(), ReviewFragments.getReviewStoryString(), PageReviewsFragments.getPageReviewsString()};
  }
}
