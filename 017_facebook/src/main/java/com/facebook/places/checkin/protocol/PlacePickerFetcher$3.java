/*
 * Runnable that fetchPlacesDelayed posts on the fetcher's handler 300 ms later, holding the search
 * arguments so that the debounced request can run with them.
 */
package com.facebook.places.checkin.protocol;

import android.location.Location;

import com.facebook.places.checkin.ipc.SearchType;

class PlacePickerFetcher$3 implements Runnable {
    final Location location;
    final String searchText;
    final boolean forceRefresh;
    final SearchType searchType;
    final PlacePickerFetcher fetcher;

    PlacePickerFetcher$3(PlacePickerFetcher placePickerFetcher, Location location, String searchText, boolean forceRefresh, SearchType searchType) {
        this.fetcher = placePickerFetcher;
        this.location = location;
        this.searchText = searchText;
        this.forceRefresh = forceRefresh;
        this.searchType = searchType;
    }

    @Override
    public void run() {
        // Clearing pendingTextSearch first makes isBusy stop counting this search. The final true
        // marks the fetch as delayed, so fetchPlaces does not post the recent-places timeout.
        this.fetcher.pendingTextSearch = null;
        this.fetcher.fetchPlaces(this.location, this.searchText, this.forceRefresh, this.searchType, true);
    }
}
