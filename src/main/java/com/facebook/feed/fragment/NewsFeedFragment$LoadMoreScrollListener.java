package com.facebook.feed.fragment;

import android.widget.AbsListView;

/**
 * Fetches the next page of the feed as the list scrolls near the end of the loaded stories.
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
    if (totalItemCount > 0) {
      this.fragment.maybeLoadMore();
    }
  }
}
