package com.facebook.feed.logging;

/**
 * The kinds of impression of a feed unit that the impression logger dispatches.
 */
public enum FeedUnitImpressionType {
  NON_SPONSORED_IMPRESSION,
  SPONSORED_IMPRESSION,
  ORGANIC_IMPRESSION,
  VIEWPORT_IMPRESSION,
  VIEWPORT_DURATION_IMPRESSION,
  SPONSORED_DURATION_IMPRESSION,
  NON_VIEWABILITY_IMPRESSION,
  FEED_UNIT_HEIGHT,
  FEED_UNIT_SEEN
}
