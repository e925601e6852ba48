package com.facebook.api.feed.data;

/**
 * How a request to load more of a feed ended.
 */
public enum FetchRequestState {
  SUCCESS,
  END_OF_FEED,
  END_OF_CACHED_FEED,
  ALREADY_SCHEDULED
}
