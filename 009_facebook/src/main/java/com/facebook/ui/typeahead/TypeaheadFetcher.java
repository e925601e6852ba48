/*
 * Contract for one source of typeahead suggestions: it starts a fetch per query, reports results
 * and state changes to the listeners set on it, and can be cancelled.
 */
package com.facebook.ui.typeahead;

import com.facebook.search.api.GraphSearchQuery;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public interface TypeaheadFetcher<T> {
    void setOnFetchStateChangedListener(OnFetchStateChangedListener onFetchStateChangedListener);

    void cancelFetch(ImmutableMap<String, String> immutableMap);

    void setOnSuggestionsFetchedListener(TypeaheadFetcher$OnSuggestionsFetchedListener<T> typeaheadFetcher$OnSuggestionsFetchedListener);

    void fetchSuggestions(GraphSearchQuery graphSearchQuery, ImmutableList<T> immutableList, boolean isScheduledFetch);

    boolean isFetching();
}
