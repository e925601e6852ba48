/*
 * Turns a page ID, an optional sort order and a review count into a reviews-ordered-by query. It
 * runs the query through the GraphQL executor and returns a future of the data payload.
 * FetchReviewsListOrderByGraphQLRequest$1 unwraps the raw result future on the injected default
 * executor. Static factories build instances from an injector.
 */
package com.facebook.reviews.util.protocol.graphql;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Executes FetchReviewsOrderByGraphQL query.
 */
public class FetchReviewsListOrderByGraphQLRequest {
  private final GraphQLQueryExecutor queryExecutor;
  /**
   * The unwrap step of the returned future runs on this executor.
   */
  private final ListeningExecutorService executorService;

  @Inject
  public FetchReviewsListOrderByGraphQLRequest(
      GraphQLQueryExecutor queryExecutor,
      @DefaultExecutorService ListeningExecutorService executorService) {
    this.queryExecutor = queryExecutor;
    this.executorService = executorService;
  }

  /**
   * Example: pageId "42", order null and reviewsCount 10 set page_id to "42", entity_type to
   * "all", order to null and reviews_count to "10". With order "recent", the order parameter
   * becomes the one-element list ["recent"].
   */
  public ListenableFuture<FetchReviewsOrderByGraphQLInterfaces$ReviewsListDataOrderBy> fetchReviewsListOrderBy(
      @Nonnull String pageId, @Nullable String order, int reviewsCount) {

    GraphQLRequest<FetchReviewsOrderByGraphQLModels$ReviewsListDataOrderByModel> orderReviewsGraphQLRequest =
        GraphQLRequest.create(
            FetchReviewsOrderByGraphQL.createReviewsListDataOrderByQuery()
                .setPageId(pageId)
                .setEntityType("all")
                .setOrder(order == null ? null : ImmutableList.of(order))
                .setReviewsCount(String.valueOf(reviewsCount)));

    // The query starts executing here. If this future fails, Futures.transform passes the failure
    // to the returned future without calling the function.
    ListenableFuture<GraphQLResult<FetchReviewsOrderByGraphQLModels$ReviewsListDataOrderByModel>> result
        = queryExecutor.execute(orderReviewsGraphQLRequest);

    return Futures.transform(
        result,
        new FetchReviewsListOrderByGraphQLRequest$1(this),
        executorService);
  }

  private static FetchReviewsListOrderByGraphQLRequest createInstance(InjectorLike injector) {
    return new FetchReviewsListOrderByGraphQLRequest(
        GraphQLQueryExecutor.getInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector));
  }

  /**
   * Builds a new instance on every call rather than returning a shared one.
   */
  public static FetchReviewsListOrderByGraphQLRequest getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  /**
   * Builds no request here; it only hands the injector to a Lazy holder.
   */
  public static Lazy<FetchReviewsListOrderByGraphQLRequest> getLazyInstance(InjectorLike injector) {
    return new Lazy_FetchReviewsListOrderByGraphQLRequest__com_facebook_reviews_util_protocol_graphql_FetchReviewsListOrderByGraphQLRequest__INJECTED_BY_TemplateInjector(injector);
  }
}
