/*
 * Builds a paged query for more reviews of one page, starting after a given cursor and optionally
 * ordered by a single tag. It runs the query through the injected query executor and unwraps the
 * page's recommendations from the result. The executor and executor service are set once in the
 * constructor and used for every call. fetchMoreReviews returns a future at once, and the
 * unwrapping runs later on the executor service. Instances come from the injecting constructor,
 * from getInstance, or through getLazyInstance.
 */
package com.facebook.reviews.util.protocol.graphql;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageReviews;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsModels$ReviewsOrderByModel;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Class responsible for executing the graphql request that fetches more reviews of a page in a given order.
 */
public class FetchMoreReviewsOrderByGraphQLRequest {

  private final GraphQLQueryExecutor queryExecutor;
  private final ListeningExecutorService executorService;

  private static FetchMoreReviewsOrderByGraphQLRequest createInstance(InjectorLike injector) {
    return new FetchMoreReviewsOrderByGraphQLRequest(
        GraphQLQueryExecutor.getInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector));
  }

  /**
   * Delegates to createInstance, so each call builds a new object rather than returning a shared
   * one.
   */
  public static FetchMoreReviewsOrderByGraphQLRequest getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public FetchMoreReviewsOrderByGraphQLRequest(
      GraphQLQueryExecutor queryExecutor,
      @DefaultExecutorService ListeningExecutorService executorService) {
    this.queryExecutor = queryExecutor;
    this.executorService = executorService;
  }

  public ListenableFuture<PageReviewsFragmentsInterfaces$PageReviews> fetchMoreReviews(
      final String pageId,
      @Nullable final String tag,
      final String afterCursor,
      final int reviewsCount) {

    // A null tag leaves the order unset, and any other tag becomes a one-element list. The entity
    // type is fixed to "all", and the count is sent as text, so 20 becomes "20".
    GraphQLRequest<PageReviewsFragmentsModels$ReviewsOrderByModel> graphQLRequest = GraphQLRequest.create(
        FetchMoreReviewsOrderBy.createQueryString().setPageId(pageId).setEntityType("all")
            .setOrderBy(tag == null ? null : ImmutableList.of(tag)).setAfterCursor(afterCursor)
            .setReviewsCount(String.valueOf(reviewsCount)));
    // A missing result or missing data maps to null instead of failing, so callers must treat a
    // null value as no reviews.
    return Futures.transform( // Extract the reviews from the Result wrapper.
        queryExecutor.execute(graphQLRequest), new Function<GraphQLResult<PageReviewsFragmentsModels$ReviewsOrderByModel>, PageReviewsFragmentsInterfaces$PageReviews>() {
          @Nullable
          @Override
          public PageReviewsFragmentsInterfaces$PageReviews apply(@Nullable GraphQLResult<PageReviewsFragmentsModels$ReviewsOrderByModel> result) {
              return result != null && result.getData() != null ? result.getData().getRecommendations() :
                  null;
            }
          },
        executorService);

  }

  /**
   * Returns a Lazy wrapper bound to the injector, for callers that put off creating this object.
   */
  public static Lazy<FetchMoreReviewsOrderByGraphQLRequest> getLazyInstance(
      InjectorLike injector) {
    return new Lazy_FetchMoreReviewsOrderByGraphQLRequest__com_facebook_reviews_util_protocol_graphql_FetchMoreReviewsOrderByGraphQLRequest__INJECTED_BY_TemplateInjector(
        injector);
  }
}
