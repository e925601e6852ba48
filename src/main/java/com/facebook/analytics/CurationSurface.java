package com.facebook.analytics;

/**
 * The surface a user curated (edited, rated, hid) content from, as sent with curation events.
 */
public enum CurationSurface {
  NATIVE_STORY("native_story"),
  NATIVE_STORY_PERMALINK("native_story_permalink"),
  NATIVE_STORY_TIMELINE("native_story_timeline"),
  NATIVE_NETEGO("native_netego"),
  NATIVE_SEARCH("native_search"),
  NATIVE_EVENT("native_event"),
  AFTER_PARTY("after_party"),
  UNKNOWN("unknown");

  private final String value;

  CurationSurface(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
