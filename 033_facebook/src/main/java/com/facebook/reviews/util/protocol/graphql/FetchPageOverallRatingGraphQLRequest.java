/*
 * Fetches a page's overall star rating asynchronously. It builds the rating query for one page id,
 * hands it to the injected query executor, and unwraps the rating from the result on the injected
 * executor service. Both dependencies are set once in the constructor and shared by every call.
 */
package com.facebook.reviews.util.protocol.graphql;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageOverallStarRating;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Class responsible for executing graphql request to retrieve a pages overall star rating.
 */
public class FetchPageOverallRatingGraphQLRequest {

  private final GraphQLQueryExecutor queryExecutor;
  private final ListeningExecutorService executorService;

  private static FetchPageOverallRatingGraphQLRequest createInstance(InjectorLike injector) {
    return new FetchPageOverallRatingGraphQLRequest(
        GraphQLQueryExecutor.getInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector));
  }

  /**
   * Each call builds a new instance through createInstance, using the injector's query executor
   * and default executor service.
   */
  public static FetchPageOverallRatingGraphQLRequest getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public FetchPageOverallRatingGraphQLRequest(
      GraphQLQueryExecutor queryExecutor,
      @DefaultExecutorService ListeningExecutorService executorService) {
    this.queryExecutor = queryExecutor;
    this.executorService = executorService;
  }

  public ListenableFuture<PageReviewsFragmentsInterfaces$PageOverallStarRating> fetchPageOverallRating(final String pageId) {
    // The page id is the query's only declared parameter, so this chain fully specifies the
    // request.
    FetchPageOverallRating$FetchPageOverallRatingString fetchPageOverallRatingString =
        FetchPageOverallRating.createQueryString().setPageId(pageId);
    GraphQLRequest<FetchPageOverallRatingModels$FetchPageOverallRatingModel> graphQLRequest =
        GraphQLRequest.create(fetchPageOverallRatingString);

    // The returned future completes once the executor's result has been mapped by the function
    // below, which runs on executorService.
    return Futures.transform(
        queryExecutor.execute(graphQLRequest),
        new Function<GraphQLResult<FetchPageOverallRatingModels$FetchPageOverallRatingModel>,
            PageReviewsFragmentsInterfaces$PageOverallStarRating>() {
          @Nullable
          @Override
          public PageReviewsFragmentsInterfaces$PageOverallStarRating apply(
              @Nullable GraphQLResult<FetchPageOverallRatingModels$FetchPageOverallRatingModel> result) {
            // Yields null when the result or its data is missing, and also when the model holds no
            // rating, so a null value does not by itself mean the fetch failed.
            return result != null && result.getData() != null ? result.getData().getOverallStarRating() :
                null;
          }
        },
        executorService);
  }
}
