package com.facebook.search.results.fragment.common;

/**
 * A results list adapter that can drop all its results, as before loading a new result set.
 */
public interface ClearableResultsListAdapter {
  void clear();
}
