package com.facebook.search.filters;

/**
 * Told when a row of a LinearLayoutListView is tapped, with the adapter's item for that row.
 */
public interface LinearLayoutListView$OnItemClickedListener {
  void onItemClicked(Object item);
}
