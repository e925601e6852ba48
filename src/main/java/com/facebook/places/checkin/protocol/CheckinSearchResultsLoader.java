package com.facebook.places.checkin.protocol;

import com.facebook.places.checkin.models.SearchResults;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Loads the places that match a place picker's search, from a cache when it holds them.
 */
public interface CheckinSearchResultsLoader {
  ListenableFuture<SearchResults> loadResults(PlacePickerFetchParams params);

  /**
   * Forgets the cached results, so the next load fetches them anew.
   */
  void clearCache();
}
