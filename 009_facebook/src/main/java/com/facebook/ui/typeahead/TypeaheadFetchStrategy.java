/*
 * Contract for a fetching policy: callers set both listeners, push each query with its current
 * suggestions through updateQuery, and cancel outstanding work with cancelFetch.
 */
package com.facebook.ui.typeahead;

import com.facebook.search.api.GraphSearchQuery;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public interface TypeaheadFetchStrategy<T> {
    void setOnFetchStateChangedListener(OnFetchStateChangedListener onFetchStateChangedListener);

    void setOnSuggestionsFetchedListener(TypeaheadFetcher$OnSuggestionsFetchedListener<T> typeaheadFetcher$OnSuggestionsFetchedListener);

    void updateQuery(GraphSearchQuery graphSearchQuery, ImmutableList<T> immutableList);

    void cancelFetch(ImmutableMap<String, String> immutableMap);
}
