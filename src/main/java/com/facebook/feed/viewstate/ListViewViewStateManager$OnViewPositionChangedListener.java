package com.facebook.feed.viewstate;

/**
 * Told each time the list's scroll position moves to another item, with whether the manager is
 * enabled.
 */
public interface ListViewViewStateManager$OnViewPositionChangedListener {
  void onViewPositionChanged(int position, boolean enabled);
}
