package com.facebook.feed.fragment;

import com.facebook.widget.refreshableview.RefreshableViewContainerLike;

/**
 * A pull past the trigger distance loads the feed's head again; the container's refresh ends with
 * the load.
 */
class NewsFeedFragment$PullToRefreshListener extends RefreshableViewContainerLike.OnRefreshListener {
  final NewsFeedFragment fragment;

  NewsFeedFragment$PullToRefreshListener(NewsFeedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(boolean shouldRefresh) {
    if (shouldRefresh) {
      fragment.loadFeed();
    } else if (fragment.refreshableContainer != null) {
      fragment.refreshableContainer.finishRefresh();
    }
  }
}
