package com.facebook.search.results.ui;

/**
 * Told when the results list has scrolled near its end while more results can be loaded.
 */
public interface ResultsLoadMoreController$OnLoadMoreRequestedListener {
  void onLoadMoreRequested();
}
