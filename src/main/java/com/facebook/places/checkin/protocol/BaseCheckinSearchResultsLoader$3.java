package com.facebook.places.checkin.protocol;

import com.facebook.places.checkin.models.SearchResults;
import com.google.common.base.Function;

/**
 * Passes cached results on as they are. Going through a transform gives each caller a future of
 * its own, so a caller that cancels doesn't cancel the cached search.
 */
class BaseCheckinSearchResultsLoader$3 implements Function<SearchResults, SearchResults> {
    final BaseCheckinSearchResultsLoader loader;

    BaseCheckinSearchResultsLoader$3(BaseCheckinSearchResultsLoader loader) {
        this.loader = loader;
    }

    @Override
    public SearchResults apply(SearchResults results) {
        return results;
    }
}
