package com.facebook.places.checkin.protocol;

import com.facebook.places.checkin.models.SearchResults;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * One cached place search: what was asked, the search's results (pending or done), and when it
 * was made (clock milliseconds).
 */
class PlacePickerCache$Entry {
  final PlacePickerFetchParams params;
  final ListenableFuture<SearchResults> results;
  final long timestamp;

  PlacePickerCache$Entry(
      PlacePickerFetchParams params, ListenableFuture<SearchResults> results, long timestamp) {
    this.params = params;
    this.results = results;
    this.timestamp = timestamp;
  }
}
