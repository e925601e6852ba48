package com.facebook.feed.ui;

import android.content.res.Configuration;

import com.facebook.feed.logging.FeedUnitSeenTracker;
import com.facebook.feed.ui.heighttracking.FeedUnitHeightTracker;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.widget.listview.FbListAdapter;

import javax.annotation.Nullable;

/**
 * The list adapter of a news feed: the feed's units shown as list rows, one unit possibly taking
 * several rows. Indexes are of units in the feed's collection, positions of rows in the list.
 */
public interface NewsFeedAdapter extends FbListAdapter, HasMarkers, MultiRowAdapter {
  void notifyDataSetChanged();

  /**
   * The list shows the feed again (it became visible).
   */
  void onDisplayed();

  /**
   * The adapter was set on its list.
   */
  void onAttached();

  FeedEdge getFeedEdge(int index);

  /**
   * The number of the list's header rows, which come before the adapter's positions.
   */
  int getHeaderCount();

  /**
   * The index of the unit whose rows include the position.
   */
  int getFeedItem(int position);

  /**
   * The position of the first row of the unit at the index.
   */
  int getAdapterPosition(int index);

  /**
   * The number of rows before the unit at the index.
   */
  int getAdapterOffset(int index);

  @Nullable
  FeedUnitHeightTracker getHeightTracker();

  /**
   * The tracker of how much of each unit has been on screen; null when the adapter keeps none.
   */
  @Nullable
  FeedUnitSeenTracker getSeenTracker();

  int getFeedUnitCount();

  /**
   * Animates the stories that a refresh put at the top of the list.
   */
  NewStoriesAnimationChoreographer getAnimationChoreographer();

  void onConfigurationChanged(Configuration newConfig);
}
