/*
 * Turns a finished GraphQL result into its data payload; FetchReviewsListOrderByGraphQLRequest
 * passes this function to Futures.transform.
 */
package com.facebook.reviews.util.protocol.graphql;

import com.facebook.graphql.executor.GraphQLResult;
import com.google.common.base.Function;

import javax.annotation.Nullable;

class FetchReviewsListOrderByGraphQLRequest$1 implements Function<GraphQLResult<FetchReviewsOrderByGraphQLModels$ReviewsListDataOrderByModel>, FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy> {
  final FetchReviewsListOrderByGraphQLRequest request;

  FetchReviewsListOrderByGraphQLRequest$1(FetchReviewsListOrderByGraphQLRequest request) {
    this.request = request;
  }

  @Override
  public FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy apply(GraphQLResult<FetchReviewsOrderByGraphQLModels$ReviewsListDataOrderByModel> result) {
    return extractResult(result);
  }

  /**
   * A null result yields null instead of throwing. Otherwise the model from getData is returned as
   * the interface type.
   */
  public FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy extractResult(@Nullable GraphQLResult<FetchReviewsOrderByGraphQLModels$ReviewsListDataOrderByModel> result) {
    return result == null ? null : result.getData();
  }
}
