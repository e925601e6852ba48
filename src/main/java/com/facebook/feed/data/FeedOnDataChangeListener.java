package com.facebook.feed.data;

/**
 * Told when the stories of a feed changed, so their list can be drawn again.
 */
public interface FeedOnDataChangeListener {
  void onDataChanged();
}
