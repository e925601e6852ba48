package com.facebook.places.checkin.protocol;

import com.facebook.places.checkin.models.SearchResults;

/**
 * One cached place search: what was asked, what came back, and when (clock milliseconds).
 */
class PlacePickerCache$Entry {
  final PlacePickerFetchParams params;
  final SearchResults results;
  final long timestamp;

  PlacePickerCache$Entry(PlacePickerFetchParams params, SearchResults results, long timestamp) {
    this.params = params;
    this.results = results;
    this.timestamp = timestamp;
  }
}
