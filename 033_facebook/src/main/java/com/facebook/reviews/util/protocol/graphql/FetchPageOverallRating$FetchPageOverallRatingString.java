/*
 * Typed query string that asks for one node's overall star rating, keyed by the page_id parameter
 * and expanded with a fragment.
 */
package com.facebook.reviews.util.protocol.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.reviews.protocol.graphql.PageReviewsFragments;
import com.google.common.collect.ImmutableSet;

public class FetchPageOverallRating$FetchPageOverallRatingString extends TypedGraphQlQueryString<FetchPageOverallRatingModels$FetchPageOverallRatingModel> {
  public FetchPageOverallRating$FetchPageOverallRatingString() {
    // The only declared parameter is page_id, which setPageId fills, and the query body names the
    // PageOverallStarRating fragment.
    super(FetchPageOverallRatingModels.getModelType(), false, "FetchPageOverallRating", "Query FetchPageOverallRating {node(<page_id>){overall_star_rating{@PageOverallStarRating}}}", "9bd4b9a9a186049d564d383386765ad9", "10153089422691729", ImmutableSet.of(), new String[]{"page_id"});
  }

  public FetchPageOverallRating$FetchPageOverallRatingString setPageId(String page_id) {
    paramSet.set("page_id", page_id);
    return this;
  }

  /**
   * Supplies the fragment that the query body refers to by name.
   */
  protected GraphQlFragmentString[] getFragments() {
    return new GraphQlFragmentString[]{PageReviewsFragments.getPageOverallStarRatingString()};
  }
}
