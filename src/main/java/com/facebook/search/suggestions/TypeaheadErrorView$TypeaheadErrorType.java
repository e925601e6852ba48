package com.facebook.search.suggestions;

/**
 * Why typeahead suggestions failed to load, which picks the message, image and button of
 * TypeaheadErrorView.
 */
public enum TypeaheadErrorView$TypeaheadErrorType {
  TIMEOUT,
  NETWORK_ERROR
}
