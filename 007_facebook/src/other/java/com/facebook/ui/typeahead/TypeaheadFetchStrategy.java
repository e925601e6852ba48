/*
 * Defines the contract for a strategy that turns query updates into suggestion fetches and reports
 * results and fetch state to the listeners set on it.
 */
package com.facebook.ui.typeahead;

import com.google.common.collect.ImmutableList;

public interface TypeaheadFetchStrategy<T> {

  void setFetchStateListener(OnFetchStateChangedListener listener);

  void setSuggestionsListener(TypeaheadFetcher$OnSuggestionsFetchedListener<T> listener);

  void setRemoteFetcher(TypeaheadFetcher<T> fetcher);

  void updateQuery(String query, ImmutableList<T> candidates);

  void cancel();
}
