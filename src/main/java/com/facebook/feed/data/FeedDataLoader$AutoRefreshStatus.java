package com.facebook.feed.data;

/**
 * Whether a scheduled refresh of the feed is pending.
 */
public enum FeedDataLoader$AutoRefreshStatus {
  ON,
  OFF
}
