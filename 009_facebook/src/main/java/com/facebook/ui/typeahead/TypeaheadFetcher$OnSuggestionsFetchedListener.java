/*
 * Callback that receives a list of suggestions together with the query they answer and the source
 * that produced them.
 */
package com.facebook.ui.typeahead;

import com.facebook.search.api.GraphSearchQuery;
import com.google.common.collect.ImmutableList;

public interface TypeaheadFetcher$OnSuggestionsFetchedListener<T> {
    void onSuggestionsFetched(ImmutableList<T> immutableList, GraphSearchQuery graphSearchQuery, FetchSource fetchSource);
}
