package com.facebook.api.feed.data;

/**
 * Which part of a feed page a fetch brought: the whole page, or the rest of a page whose first
 * chunk came earlier.
 */
public enum FetchPortion {
  FULL,
  CHUNKED_REMAINDER
}
