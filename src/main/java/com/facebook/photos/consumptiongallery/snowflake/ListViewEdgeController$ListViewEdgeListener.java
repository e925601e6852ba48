package com.facebook.photos.consumptiongallery.snowflake;

import com.facebook.widget.listview.BetterListView;

/**
 * Told when a list comes to, or leaves, an end of its content.
 */
public interface ListViewEdgeController$ListViewEdgeListener {
  void onEdgeStateChanged(BetterListView listView, ListViewEdgeController$EdgeState edgeState);
}
