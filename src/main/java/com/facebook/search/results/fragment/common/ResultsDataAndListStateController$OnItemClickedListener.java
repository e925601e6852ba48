package com.facebook.search.results.fragment.common;

/**
 * Told when a result row is tapped: on the row itself (primary) or on its action button
 * (secondary), with the row's position in the list.
 */
public interface ResultsDataAndListStateController$OnItemClickedListener {
  void onPrimaryItemClicked(int position);

  void onSecondaryItemClicked(int position);
}
