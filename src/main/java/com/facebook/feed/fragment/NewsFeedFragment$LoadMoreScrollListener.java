package com.facebook.feed.fragment;

import android.widget.AbsListView;

import com.facebook.feed.util.event.InlineVideosEvents;

/**
 * Fetches the next page of the feed as the list scrolls near the end of the loaded stories, and
 * tells the feed's inline videos that what the list shows has moved (the list also calls this
 * after each layout).
 */
class NewsFeedFragment$LoadMoreScrollListener implements AbsListView.OnScrollListener {
  final NewsFeedFragment fragment;

  NewsFeedFragment$LoadMoreScrollListener(NewsFeedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  @Override
  public void onScroll(
      AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    this.fragment.feedEventBus.post(new InlineVideosEvents.OnVisibleEvent());
    if (totalItemCount > 0) {
      this.fragment.maybeLoadMore();
    }
  }
}
