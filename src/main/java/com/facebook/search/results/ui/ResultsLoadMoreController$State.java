package com.facebook.search.results.ui;

/**
 * What the load-more footer of a results list shows.
 */
public enum ResultsLoadMoreController$State {
  None,
  Placeholder,
  LoadMore,
  Loading
}
