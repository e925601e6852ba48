package com.facebook.search.filters;

/**
 * Told when the remove button of a delegated filter row is tapped, with the row's filter diff.
 */
public interface DelegatedFilterListAdapter$OnRemoveFilterValueClickedListener {
  void onRemoveFilterValueClicked(FilterDiff filterDiff);
}
