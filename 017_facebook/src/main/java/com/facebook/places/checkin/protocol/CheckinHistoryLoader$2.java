/*
 * Builds the recent-places list for the check-in picker as a background task run by
 * CheckinHistoryLoader. It reads the most-recent-visits query from the history store, fetching and
 * storing it on a miss. It then reduces the visits to distinct places tagged as a recent list.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.places.checkin.models.SearchResults;
import com.facebook.places.checkin.models.SearchResults$ListType;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery$PlaceVisits$Nodes;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinPlace;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

class CheckinHistoryLoader$2 implements Callable<SearchResults> {
    final CheckinHistoryLoader loader;

    CheckinHistoryLoader$2(CheckinHistoryLoader checkinHistoryLoader) {
        this.loader = checkinHistoryLoader;
    }

    @Override
    public SearchResults call() throws Exception {
        return buildRecentResults();
    }

    private SearchResults buildRecentResults() throws InterruptedException, ExecutionException {
        PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery query = this.loader.checkinHistoryStore.getMostRecentQuery();
        // A miss triggers a blocking fetch that is saved to the store so later calls reuse it; a
        // null fetch result throws IllegalStateException.
        if (query == null) {
            query = this.loader.fetchMostRecentQuery();
            Preconditions.checkState(query != null);
            this.loader.checkinHistoryStore.setMostRecentQuery(query);
        }
        List places = Lists.newArrayList();
        HashSet placeIds = Sets.newHashSet();
        // Keep only the first visit of each place
        for (PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery$PlaceVisits$Nodes node : query.getPlaceVisits().getNodes()) {
            PlacesGraphQLInterfaces$CheckinPlace place = node.getPlace();
            String id = place.getId();
            // Order follows the visits: visits to A, B, A, C yield places A, B, C.
            if (!placeIds.contains(id)) {
                places.add(place);
                placeIds.add(id);
            }
        }
        SearchResults searchResults = new SearchResults(Lists.newArrayList(places));
        searchResults.setListType(SearchResults$ListType.RECENT);
        return searchResults;
    }
}
