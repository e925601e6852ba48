package com.facebook.feed.fragment;

import com.facebook.widget.listview.BetterListView;

/**
 * Work of the feed that waits for the list to draw: once the first stories are drawn, and once
 * the list drew the row it was moved to, the viewport monitor counts what is on screen (a list
 * moved without a scroll reports no scroll events to it). Each answer tells the draw listener
 * whether it is done (true) or wants the next draw too.
 */
class FeedDrawHandler {
  private final NewsFeedFragment fragment;

  FeedDrawHandler(NewsFeedFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The first draw of the list with stories.
   */
  boolean handleDraw() {
    return refreshViewport();
  }

  /**
   * A draw after the list was moved to the row at position: done once that row is on screen.
   */
  boolean handleDraw(int position) {
    BetterListView listView = fragment.feedListView;
    if (listView == null) {
      return true;
    }
    if (position < listView.getFirstVisiblePosition()
        || position > listView.getLastVisiblePosition()) {
      return false;
    }
    fragment.pendingScrollPosition.compareAndSet(position, -1);
    return refreshViewport();
  }

  private boolean refreshViewport() {
    BetterListView listView = fragment.feedListView;
    if (listView != null && listView.getAdapter() != null && fragment.viewportMonitor != null) {
      fragment.viewportMonitor.refreshVisibleItems(listView);
    }
    return true;
  }
}
