/*
 * Callback for the MOST_RECENT task that fetchMostRecent runs. A loaded check-in history is
 * logged, ends the performance measurement and is handed to the view as its results. A failure
 * other than cancellation only refreshes the view and logs the error.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.debug.log.BLog;
import com.facebook.places.checkin.models.SearchResults;

class PlacePickerFetcher$5 extends AbstractDisposableFutureCallback {
    final PlacePickerFetcher fetcher;

    PlacePickerFetcher$5(PlacePickerFetcher placePickerFetcher) {
        this.fetcher = placePickerFetcher;
    }

    protected final void onSuccessfulResult(Object result) {
        // The untyped result is cast to SearchResults, so any other type would throw
        // ClassCastException here.
        onHistoryLoaded((SearchResults) result);
    }

    private void onHistoryLoaded(SearchResults searchResults) {
        this.fetcher.analytics.logCheckinHistoryLoaded();
        this.fetcher.performanceLogger.onFetchEnd();
        this.fetcher.view.onResults(searchResults);
        this.fetcher.view.refresh();
    }

    protected final void onNonCancellationFailure(Throwable throwable) {
        // The view gets neither onError nor new results on this path, only a refresh.
        this.fetcher.view.refresh();
        BLog.error(PlacePickerFetcher.TAG, "Error getting checkin history", throwable);
    }
}
