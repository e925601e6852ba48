package com.facebook.feed.data;

/**
 * Which end of the feed a fetch extends: BEFORE the first story (newer ones) or AFTER the last.
 */
public enum FeedDataLoader$FetchFeedDirection {
  BEFORE,
  AFTER
}
