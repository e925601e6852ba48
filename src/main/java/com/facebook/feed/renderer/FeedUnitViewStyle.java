package com.facebook.feed.renderer;

/**
 * Where a feed unit view is shown, which changes how it is laid out.
 */
public enum FeedUnitViewStyle {
  NEWSFEED_STORY(2),
  PERMALINK_STORY(3),
  NATIVE_PAGES_STORY(2);

  /**
   * How deep stories nest in this style: an attached story with this many ancestors or more is
   * not shown.
   */
  public final int maxStoryLevel;

  FeedUnitViewStyle(int maxStoryLevel) {
    this.maxStoryLevel = maxStoryLevel;
  }
}
