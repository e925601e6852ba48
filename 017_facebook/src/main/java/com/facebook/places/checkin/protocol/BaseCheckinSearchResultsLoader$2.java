/*
 * Turns a finished check-in search query into search results for the params it was built with,
 * recording those params in the past-params store first when that feature is on.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.places.checkin.models.SearchResults;
import com.facebook.places.graphql.CheckinSearchParser;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinSearchQuery;
import com.google.common.base.Function;

class BaseCheckinSearchResultsLoader$2 implements Function<PlacesGraphQLInterfaces$CheckinSearchQuery, SearchResults> {
    final PlacePickerFetchParams params;
    final BaseCheckinSearchResultsLoader loader;

    BaseCheckinSearchResultsLoader$2(BaseCheckinSearchResultsLoader loader, PlacePickerFetchParams params) {
        this.loader = loader;
        this.params = params;
    }

    @Override
    public SearchResults apply(PlacesGraphQLInterfaces$CheckinSearchQuery checkinSearchQuery) {
        return toSearchResults(checkinSearchQuery);
    }

    private SearchResults toSearchResults(PlacesGraphQLInterfaces$CheckinSearchQuery checkinSearchQuery) {
        // Guava calls this function only when the fetch succeeded, so params are saved only for
        // searches that returned data.
        if (this.loader.placesFeatures.isPastParamsStoreEnabled()) {
            this.loader.pastParamsStore.save(this.params);
        }
        return CheckinSearchParser.parse(this.params, checkinSearchQuery);
    }
}
