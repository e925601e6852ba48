package com.facebook.feed.util.composer.launch;

/**
 * The sprout's events: opened, closed without a pick, and a fab picked.
 */
public enum SproutAnalyticsLogger$Events {
  SPROUT_OPEN("composer_sprout_open"),
  SPROUT_CANCEL("composer_sprout_cancel"),
  SPROUT_SELECT("composer_sprout_select");

  public final String name;

  SproutAnalyticsLogger$Events(String name) {
    this.name = name;
  }
}
