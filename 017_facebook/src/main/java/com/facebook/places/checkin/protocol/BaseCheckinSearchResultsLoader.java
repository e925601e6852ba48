/*
 * Serves place-picker search results, first from a cache of futures keyed by fetch params, then
 * from the past-params store or a fresh fetch that subclasses supply through fetchSearchQuery.
 * Fetched futures are cached before they finish, so a repeated request with equal params reuses
 * the same in-flight fetch.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.places.checkin.models.SearchResults;
import com.facebook.places.features.PlacesFeatures;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinSearchQuery;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;

public abstract class BaseCheckinSearchResultsLoader implements CheckinSearchResultsLoader {
    private static final Class<?> TAG = BaseCheckinSearchResultsLoader.class;
    private final PlacePickerCache placePickerCache;
    final PlacesFeatures placesFeatures;
    final PastParamsStore pastParamsStore;

    public BaseCheckinSearchResultsLoader(PlacePickerCache placePickerCache, PlacesFeatures placesFeatures, PastParamsStore pastParamsStore) {
        this.placePickerCache = placePickerCache;
        this.placesFeatures = placesFeatures;
        this.pastParamsStore = pastParamsStore;
    }

    @Override
    public final ListenableFuture<SearchResults> loadResults(PlacePickerFetchParams placePickerFetchParams) {
        ListenableFuture future = getCachedResults(placePickerFetchParams);
        if (future != null) {
            Class logTag = TAG;
        } else {
            Class logTag = TAG;
            // With the past-params store enabled, a cache miss is served through that store, and
            // the returned future is not put into placePickerCache here.
            if (this.placesFeatures.isPastParamsStoreEnabled()) {
                future = loadFromPastParams(placePickerFetchParams);
            } else {
                future = fetchResults(placePickerFetchParams);
                // Caching the future rather than its value lets callers that arrive before the
                // response reuse this fetch instead of starting another.
                this.placePickerCache.put(placePickerFetchParams, future);
            }
        }
        return future;
    }

    @Override
    public final void clearCache() {
        // Empties only the futures cache; the past-params store is left untouched.
        this.placePickerCache.clear();
    }

    private ListenableFuture<SearchResults> loadFromPastParams(PlacePickerFetchParams placePickerFetchParams) {
        return Futures.transformAsync(this.pastParamsStore.load(placePickerFetchParams), new BaseCheckinSearchResultsLoader$1(this), MoreExecutors.directExecutor());
    }

    final ListenableFuture<SearchResults> fetchResults(PlacePickerFetchParams placePickerFetchParams) {
        // directExecutor runs the parsing function on whichever thread completes the query future.
        return Futures.transform(fetchSearchQuery(placePickerFetchParams), new BaseCheckinSearchResultsLoader$2(this, placePickerFetchParams), MoreExecutors.directExecutor());
    }

    @Nullable
    private ListenableFuture<SearchResults> getCachedResults(PlacePickerFetchParams placePickerFetchParams) {
        ListenableFuture<SearchResults> cached = this.placePickerCache.get(placePickerFetchParams);
        if (cached != null) {
            return Futures.transform(cached, new BaseCheckinSearchResultsLoader$3(this), MoreExecutors.directExecutor());
        }
        return cached;
    }

    protected abstract ListenableFuture<? extends PlacesGraphQLInterfaces$CheckinSearchQuery> fetchSearchQuery(PlacePickerFetchParams placePickerFetchParams);
}
