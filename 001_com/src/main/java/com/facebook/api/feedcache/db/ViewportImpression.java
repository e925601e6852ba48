package com.facebook.api.feedcache.db;

/**
 * Represents a story impression in the viewport using the story id
 * and impression time.
 */
public class ViewportImpression {
  /**
   * Neither field has a setter, so both keep their constructed values.
   */
  private String storyId;
  private long timeMs;

  public ViewportImpression(String storyId, long timeMs) {
    this.storyId = storyId;
    this.timeMs = timeMs;
  }

  public String getStoryId() {
    return storyId;
  }

  public long getTimeMs() {
    return timeMs;
  }

}
