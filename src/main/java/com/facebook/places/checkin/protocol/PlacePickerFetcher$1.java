package com.facebook.places.checkin.protocol;

/**
 * The recent-places timeout: the nearby search took longer than the experiment's delay, so the
 * recent check-in history is shown meanwhile.
 */
class PlacePickerFetcher$1 implements Runnable {
  final PlacePickerFetcher fetcher;

  PlacePickerFetcher$1(PlacePickerFetcher fetcher) {
    this.fetcher = fetcher;
  }

  @Override
  public void run() {
    fetcher.pendingTimeout = null;
    fetcher.fetchMostRecent();
  }
}
