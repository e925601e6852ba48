package com.facebook.feed.fragment;

import com.facebook.api.feed.FetchFeedResult;
import com.facebook.api.feed.data.FetchPortion;

import javax.annotation.Nullable;

/**
 * Counts the loads of the fragment's feed and keeps how the last one went, for its debug info.
 */
class FeedLoadObserver {
  private int loadCount;
  private int failedLoadCount;
  @Nullable private String lastLoad;

  void onLoadComplete(
      boolean succeeded,
      FetchPortion portion,
      int count,
      @Nullable FetchFeedResult result,
      String feedSource) {
    loadCount++;
    if (!succeeded) {
      failedLoadCount++;
    }
    lastLoad = feedSource + " " + portion + (succeeded ? " ok, " + count + " stories" : " failed")
        + (result == null ? "" : ", " + result);
  }

  @Override
  public String toString() {
    return "loads=" + loadCount + " failed=" + failedLoadCount + " last=" + lastLoad;
  }
}
