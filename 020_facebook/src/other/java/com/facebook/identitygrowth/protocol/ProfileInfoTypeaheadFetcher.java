/*
 * Base for fetchers that run a typed GraphQL query, turn its result into a list of typeahead
 * result pages, and deliver that list through a callback. Subclasses build the query string and a
 * ResultTransformer and call executeQuery. Delivery goes through the shared SimpleExecutor, which
 * cancelPendingRequests uses to cancel everything still queued.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.places.future.SimpleExecutor;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;

/**
 * Abstract base class for executing profile info typeahead related GraphQL queries.
 */
public abstract class ProfileInfoTypeaheadFetcher<ModelType> {

  private SimpleExecutor executor;
  private GraphQLQueryExecutor queryExecutor;

  public ProfileInfoTypeaheadFetcher(
      SimpleExecutor executor, GraphQLQueryExecutor queryExecutor) {
    this.executor = executor;
    this.queryExecutor = queryExecutor;
  }

  /**
   * Executes GraphQL query asynchronously, takes a callback for the result and
   * a transformer that converts GraphQLResult to a list of TypeaheadResultPage.
   */
  public void executeQuery(
      TypedGraphQlQueryString<ModelType> queryString,
      FutureCallback<List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage>>
          callback,
      ProfileInfoTypeaheadFetcher$ResultTransformer<ModelType> resultTransformer) {

    // Requests use the full-cache policy with a max cache age of 3600, so repeated identical
    // queries can be answered from the cache.
    final GraphQLRequest<ModelType> request = GraphQLRequest.create(queryString)
        .setCachePolicy(GraphQLCachePolicy.FULLY_CACHED)
        .setMaxCacheAge(3600L);
    // The transformer runs on whichever thread completes the query, because the direct executor
    // adds no thread hop.
    ListenableFuture<List<ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage>> result =
        Futures.transform(
            queryExecutor.execute(request),
            resultTransformer,
            MoreExecutors.directExecutor());

    // The executor tracks the transformed future so that cancelAll can drop it before the callback
    // fires.
    executor.submit(result, callback);
  }

  /**
   * Cancels all pending requests.
   */
  public void cancelPendingRequests() {
    executor.cancelAll();
  }
}
