/*
 * Declares a suggestion source that takes a query with an initial list, reports to registered
 * listeners, and exposes fetch state and cache clearing.
 */
package com.facebook.ui.typeahead;

import com.google.common.collect.ImmutableList;

public interface TypeaheadFetcher<T> {
    void addFetchStateListener(OnFetchStateChangedListener onFetchStateChangedListener);

    void addSuggestionsListener(TypeaheadFetcher$OnSuggestionsFetchedListener<T> onSuggestionsFetchedListener);

    void clearCache();

    void fetchSuggestions(String str, ImmutableList<T> immutableList);

    boolean isFetching();
}
