/*
 * Fetches one page's reviews grouped by star rating in a single asynchronous query. The call
 * builds the query from a page id and a per-rating count, sends it through the injected query
 * executor, and hands back the result's data on the injected executor service. Instances come from
 * the injecting constructor, from getInstance, which builds a new one each time, or from
 * getLazyInstance.
 */
package com.facebook.reviews.util.protocol.graphql;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Class responsible for executing the graphql request that fetches a page's reviews grouped by star rating.
 */
public class FetchReviewsLisFilteredByRatingGraphQLRequest {

  private final GraphQLQueryExecutor queryExecutor;
  private final ListeningExecutorService executorService;

  private static FetchReviewsLisFilteredByRatingGraphQLRequest createInstance(InjectorLike injector) {
    return new FetchReviewsLisFilteredByRatingGraphQLRequest(
        GraphQLQueryExecutor.getInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector));
  }

  public static FetchReviewsLisFilteredByRatingGraphQLRequest getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public FetchReviewsLisFilteredByRatingGraphQLRequest(
      GraphQLQueryExecutor queryExecutor,
      @DefaultExecutorService ListeningExecutorService executorService) {
    this.queryExecutor = queryExecutor;
    this.executorService = executorService;
  }


  /**
   * Fetches the first reviews of the given page for each star rating.
   */
  public ListenableFuture<FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating> fetchReviewsFilteredByRating(
      @Nonnull final String pageId, final int reviewsCount) {
    // The entity type is fixed to "all", and the count is sent as text. The count applies to each
    // rating group separately, so 5 asks for up to five reviews for each of the five ratings, up
    // to 25 in all.
    final FetchReviewsListFilteredByRatingGraphQL$ReviewsListDataFilteredByRatingString
        fetchReviewsLisFilteredByRatingQueryString =
        FetchReviewsListFilteredByRatingGraphQL
            .createQueryString()
            .setPageId(pageId)
            .setEntityType("all")
            .setReviewsCount(String.valueOf(reviewsCount));
    final GraphQLRequest<FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel> graphQLRequest =
        GraphQLRequest.create(fetchReviewsLisFilteredByRatingQueryString);
    // Unlike the other requests, the data is returned whole without picking out a sub-field, so
    // the caller reads each rating group from it.
    return Futures.transform(
        queryExecutor.execute(graphQLRequest),
        new Function<GraphQLResult<FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel>,
            FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating>() {
          @Override
          public FetchReviewsListFilteredByRatingGraphQLInterfaces$ReviewsListDataFilteredByRating apply(
              @Nullable GraphQLResult<FetchReviewsListFilteredByRatingGraphQLModels$ReviewsListDataFilteredByRatingModel> result) {
            // Only a missing result is checked, and missing data passes through as null.
            return (result == null) ? null : result.getData();
          }
        },
        executorService);
  }

  /**
   * Returns a Lazy wrapper bound to the injector, for callers that put off creating this object.
   */
  public static Lazy<FetchReviewsLisFilteredByRatingGraphQLRequest> getLazyInstance(
      InjectorLike injector) {
    return new Lazy_FetchReviewsLisFilteredByRatingGraphQLRequest__com_facebook_reviews_util_protocol_graphql_FetchReviewsLisFilteredByRatingGraphQLRequest__INJECTED_BY_TemplateInjector(
        injector);
  }
}
