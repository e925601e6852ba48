package com.facebook.feed.data;

/**
 * State of the fetch of the head of the feed; LOADING_CHUNKS once parts of its result arrived.
 */
public enum FeedDataLoader$HeadLoaderStatus {
  NOT_LOADING,
  LOADING,
  LOADING_CHUNKS
}
