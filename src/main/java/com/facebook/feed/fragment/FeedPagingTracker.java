package com.facebook.feed.fragment;

/**
 * How many news feed stories the fragment has loaded so far, over all its pages.
 */
class FeedPagingTracker {
  private int loadedCount;

  void setLoadedCount(int loadedCount) {
    this.loadedCount = loadedCount;
  }
}
