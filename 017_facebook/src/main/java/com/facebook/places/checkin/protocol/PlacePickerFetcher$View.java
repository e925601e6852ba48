/*
 * Receiver for the fetcher's results, errors and refresh requests.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.places.checkin.models.SearchResults;

public interface PlacePickerFetcher$View {
    void onError();

    void onResults(SearchResults searchResults);

    void refresh();
}
