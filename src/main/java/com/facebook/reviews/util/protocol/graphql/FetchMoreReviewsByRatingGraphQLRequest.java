/*
 * Fetches one more batch of a page's reviews with a given star rating. It builds the query from
 * the page id, a fixed entity type, the rating, the cursor and the count, then runs it through the
 * query executor. The result is mapped to its recommendations connection on the default executor.
 * getInstance builds a new object on each call, wiring in the query executor and default executor
 * from the injector.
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
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Executes the graphql request that fetches more reviews of a page with one star rating.
 */
public class FetchMoreReviewsByRatingGraphQLRequest {

  /**
   * Sends the request and returns a future of the raw result that fetchReviewsByRating then
   * unwraps.
   */
  private final GraphQLQueryExecutor queryExecutor;
  /**
   * Used only for the unwrapping step, not for running the query itself.
   */
  private final ListeningExecutorService executorService;

  private static FetchMoreReviewsByRatingGraphQLRequest createInstance(InjectorLike injector) {
    return new FetchMoreReviewsByRatingGraphQLRequest(
        GraphQLQueryExecutor.getInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector));
  }

  public static FetchMoreReviewsByRatingGraphQLRequest getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public FetchMoreReviewsByRatingGraphQLRequest(
      GraphQLQueryExecutor queryExecutor,
      @DefaultExecutorService ListeningExecutorService executorService) {
    this.queryExecutor = queryExecutor;
    this.executorService = executorService;
  }

  /**
   * Returns a future for the page's reviews after afterCursor. It resolves to null when the result
   * or its data is null, and fails if the query fails. The entity type is always "all".
   */
  public ListenableFuture<PageReviewsFragmentsInterfaces$PageReviews> fetchReviewsByRating(
      final String pageId,
      final int ratingValue,
      final String afterCursor,
      final int reviewsCount) {
    // The numbers are turned into strings because the query's setters take strings. For example,
    // ratingValue 5 and reviewsCount 10 become "5" and "10"; the page id and cursor pass through
    // unchanged.
    GraphQLRequest<PageReviewsFragmentsModels$ReviewsOrderByModel> graphQLRequest = GraphQLRequest.create(
        FetchMoreReviewsByRating.createQueryString().setPageId(pageId).setEntityType("all")
            .setRatingValue(String.valueOf(ratingValue))
            .setAfterCursor(afterCursor).setReviewsCount(String.valueOf(reviewsCount)));
    // The null checks and the unwrap run on executorService, not on whatever thread completes the
    // query.
    return Futures.transform(
        queryExecutor.execute(graphQLRequest),
        new Function<GraphQLResult<PageReviewsFragmentsModels$ReviewsOrderByModel>, PageReviewsFragmentsInterfaces$PageReviews>() {
          @Nullable
          @Override
          public PageReviewsFragmentsInterfaces$PageReviews apply(@Nullable GraphQLResult<PageReviewsFragmentsModels$ReviewsOrderByModel> result) {
            // Takes the recommendations connection that the query selected; if the query fails,
            // this is skipped and the returned future fails instead.
            return result != null && result.getData() != null ? result.getData().getRecommendations() : null;
          }
        },
        executorService);
  }

  /**
   * Returns a wrapper bound to the injector instead of building the request object now.
   */
  public static Lazy<FetchMoreReviewsByRatingGraphQLRequest> getLazy(InjectorLike injector) {
    return new Lazy_FetchMoreReviewsByRatingGraphQLRequest__com_facebook_reviews_util_protocol_graphql_FetchMoreReviewsByRatingGraphQLRequest__INJECTED_BY_TemplateInjector(injector);
  }
}
