package com.facebook.ui.typeahead;

/**
 * Where typeahead suggestions came from.
 */
public enum FetchSource {
  UNSET,
  LOCAL,
  MEMORY_CACHE,
  REMOTE
}
