/*
 * Keeps one nullable reference: setResult replaces it, null included, and getResult returns
 * whatever was last set, or null before any set.
 */
package com.facebook.feed.fragment;

import com.facebook.api.feed.FetchFeedResult;

import javax.annotation.Nullable;

/**
 * The last result the fragment's loader delivered.
 */
class FeedResultHolder {
  @Nullable private FetchFeedResult result;

  void setResult(@Nullable FetchFeedResult result) {
    this.result = result;
  }

  @Nullable
  FetchFeedResult getResult() {
    return result;
  }
}
