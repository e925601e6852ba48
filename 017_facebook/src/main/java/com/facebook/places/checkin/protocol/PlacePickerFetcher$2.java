/*
 * Receives the outcome of the nearby-places load that PlacePickerFetcher starts. Both paths first
 * remove any timeout runnable still posted on the fetcher's handler. Success then reports whether
 * prefetched data was used and hands the results to the view, while failure logs the error and
 * tells the view. It reads and clears the fetcher's pendingTimeout field, which it shares with
 * fetchPlaces.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.common.util.StringUtil;
import com.facebook.debug.log.BLog;
import com.facebook.places.checkin.models.SearchResults;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class PlacePickerFetcher$2 implements FutureCallback<SearchResults> {
    final PlacePickerFetcher fetcher;

    PlacePickerFetcher$2(PlacePickerFetcher placePickerFetcher) {
        this.fetcher = placePickerFetcher;
    }

    @Override
    public void onSuccess(@Nullable SearchResults searchResults) {
        handleResults(searchResults);
    }

    private void handleResults(@Nullable SearchResults searchResults) {
        // Removing the runnable from the handler stops it from firing after the load has finished,
        // and nulling the field shows fetchPlaces that no timeout is pending.
        if (this.fetcher.pendingTimeout != null) {
            this.fetcher.handler.removeCallbacks(this.fetcher.pendingTimeout);
            this.fetcher.pendingTimeout = null;
        }
        // Results of a prefetch carry its id and source, which the prefetcher logs as a cache use.
        if (!StringUtil.isEmpty(searchResults.getPrefetchId())) {
            this.fetcher.prefetcher.logCacheUsed(searchResults.getPrefetchId(), searchResults.getPrefetchSource());
        } else {
            this.fetcher.prefetcher.logCacheNotUsed();
        }
        // The performance logger gets true exactly when the results carry a non-empty prefetch id,
        // the same test used for the cache logging above.
        this.fetcher.performanceLogger.onFetchSuccess(!StringUtil.isEmpty(searchResults.getPrefetchId()));
        this.fetcher.view.onResults(searchResults);
        this.fetcher.view.refresh();
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (this.fetcher.pendingTimeout != null) {
            this.fetcher.handler.removeCallbacks(this.fetcher.pendingTimeout);
            this.fetcher.pendingTimeout = null;
        }
        BLog.error(PlacePickerFetcher.TAG, "Error getting nearby places", throwable);
        this.fetcher.analytics.logNearbyFetchFailed();
        this.fetcher.performanceLogger.onFetchEnd();
        this.fetcher.view.onError();
    }
}
