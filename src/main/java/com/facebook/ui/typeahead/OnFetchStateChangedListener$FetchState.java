package com.facebook.ui.typeahead;

/**
 * The state of a typeahead's fetch of suggestions.
 */
public enum OnFetchStateChangedListener$FetchState {
  IDLE,
  ACTIVE,
  ERROR
}
