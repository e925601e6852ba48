package com.facebook.places.checkin.protocol;

/**
 * The place picker's fetches: the nearby (or text) search and the recent check-in history.
 */
public enum PlacePickerFetcher$Task {
  NEARBY,
  MOST_RECENT
}
