/*
 * Observer handed to the batch loader for one query. Each emitted GraphQL result is converted into
 * typeahead units and passed to the fetcher's onResults, and completion cancels the loader
 * subscription. An error is reported through the fetcher and moves it into the ERROR fetch state.
 */
package com.facebook.search.suggestions.simplesearch;

import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.search.api.GraphSearchQuery;
import com.facebook.search.model.TypeaheadUnit;
import com.facebook.search.protocol.FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel;
import com.facebook.ui.typeahead.OnFetchStateChangedListener$FetchState;
import com.google.common.collect.ImmutableList;

import rx.Observer;

class BatchedRemoteTypeaheadFetcher$1 implements Observer {
  BatchedRemoteTypeaheadFetcher$1(BatchedRemoteTypeaheadFetcher fetcher, GraphSearchQuery query) {
    this.fetcher = fetcher;
    this.query = query;
  }

  @Override
  public final void onNext(Object o) {
    // The raw Observer interface delivers an Object, so it is cast here without a type check to
    // the typeahead results type.
    handleResult((GraphQLResult<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel>) o);
  }

  @Override
  public final void onCompleted() {
    this.fetcher.batchLoader.cancelSubscription();
  }

  @Override
  public final void onError(Throwable e) {
    this.fetcher.onFetchError(this.query, e);
    this.fetcher.updateFetchState(OnFetchStateChangedListener$FetchState.ERROR);
  }

  private void handleResult(GraphQLResult<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel> result) {
    // Expects the result's data, its search results and their edges all to be present.
    ImmutableList<TypeaheadUnit> units = this.fetcher.resultsConverter.toTypeaheadUnits(result.getData().getSearchResults().getEdges());
    this.fetcher.onResults(units, this.query);
  }

  final BatchedRemoteTypeaheadFetcher fetcher;
  final GraphSearchQuery query;
}
