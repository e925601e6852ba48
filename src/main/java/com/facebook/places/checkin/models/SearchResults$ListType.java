package com.facebook.places.checkin.models;

/**
 * Where a list of place results came from: a normal search, or the places the user went to
 * recently.
 */
public enum SearchResults$ListType {
  TRADITIONAL,
  RECENT
}
