package com.facebook.feed.renderer;

/**
 * Where a feed unit view is shown, which changes how it is laid out.
 */
public enum FeedUnitViewStyle {
  NEWSFEED_STORY,
  PERMALINK_STORY,
  NATIVE_PAGES_STORY
}
