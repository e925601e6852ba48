/*
 * Future callback for one needle-filter fetch. A successful GraphQL result is converted into main
 * filters with the fetcher's converter and handed to the caller's callback. Any failure other than
 * cancellation goes only to the fetcher's error reporter.
 */
package com.facebook.search.filters.needle;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.protocol.feedstory.FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryNeedleFilters;
import com.facebook.search.protocol.feedstory.FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel;

class NeedleFiltersFetcher$1 extends AbstractDisposableFutureCallback<GraphQLResult<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel>> {
  final NeedleFiltersFetcher fetcher;
  final NeedleFiltersFetcher$FetchNeedleFiltersCallback callback;

  NeedleFiltersFetcher$1(NeedleFiltersFetcher needleFiltersFetcher, NeedleFiltersFetcher$FetchNeedleFiltersCallback fetchNeedleFiltersCallback) {
    this.fetcher = needleFiltersFetcher;
    this.callback = fetchNeedleFiltersCallback;
  }

  /**
   * The result data is cast to the needle-filters interface that the converter accepts, and the
   * converted list goes straight to the callback.
   */
  protected final void onSuccessfulResult(GraphQLResult<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel> obj) {
    GraphQLResult graphQLResult = (GraphQLResult) obj;
    this.callback.onFiltersFetched(this.fetcher.modelConverter.convert((FetchGraphSearchQueryFiltersGraphQLInterfaces$GraphSearchQueryNeedleFilters) graphQLResult.getData()));
  }

  /**
   * The caller's callback is not invoked here, so a failed fetch sends it nothing.
   */
  protected final void onNonCancellationFailure(Throwable th) {
    this.fetcher.errorReporter.report(GraphSearchError.FETCH_NEEDLE_FILTERS_FAIL, th);
  }
}
