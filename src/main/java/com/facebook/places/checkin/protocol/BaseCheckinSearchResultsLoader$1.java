/*
 * Lets a future of fetch params be chained into a future of search results, by handing each params
 * it receives to the outer loader's fetchResults.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.places.checkin.models.SearchResults;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs the search with the params the past params store gave.
 */
class BaseCheckinSearchResultsLoader$1 implements AsyncFunction<PlacePickerFetchParams, SearchResults> {
    final BaseCheckinSearchResultsLoader loader;

    BaseCheckinSearchResultsLoader$1(BaseCheckinSearchResultsLoader loader) {
        this.loader = loader;
    }

    @Override
    public ListenableFuture<SearchResults> apply(PlacePickerFetchParams params) {
        // The loader's future is returned as is, becoming the chained result.
        return this.loader.fetchResults(params);
    }
}
