package com.facebook.feed.util.composer.launch;

/**
 * The surface the sprout was opened from.
 */
public enum SproutAnalyticsLogger$SproutSource {
  FEED("feed"),
  TIMELINE("timeline");

  public final String name;

  SproutAnalyticsLogger$SproutSource(String name) {
    this.name = name;
  }
}
