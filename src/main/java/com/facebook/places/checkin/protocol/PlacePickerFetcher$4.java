package com.facebook.places.checkin.protocol;

import com.facebook.places.checkin.models.SearchResults;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

/**
 * Starts the load of the recent check-in history (the MOST_RECENT task).
 */
class PlacePickerFetcher$4 implements Callable<ListenableFuture<SearchResults>> {
  final PlacePickerFetcher fetcher;

  PlacePickerFetcher$4(PlacePickerFetcher fetcher) {
    this.fetcher = fetcher;
  }

  @Override
  public ListenableFuture<SearchResults> call() {
    return fetcher.historyLoader.loadRecentPlaces();
  }
}
