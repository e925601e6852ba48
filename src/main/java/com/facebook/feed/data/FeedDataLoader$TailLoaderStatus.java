package com.facebook.feed.data;

/**
 * State of the fetch of older stories.
 */
public enum FeedDataLoader$TailLoaderStatus {
  NOT_LOADING,
  LOADING
}
