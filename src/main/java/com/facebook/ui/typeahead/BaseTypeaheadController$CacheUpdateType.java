package com.facebook.ui.typeahead;

/**
 * What a new result does to the query cache entry of its text.
 */
enum BaseTypeaheadController$CacheUpdateType {
  OVERWRITE_WITH_NEW,
  APPEND_NEW,
  KEEP_OLD
}
