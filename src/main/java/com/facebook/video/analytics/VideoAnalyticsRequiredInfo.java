package com.facebook.video.analytics;

import javax.annotation.Nullable;

/**
 * The value every video event of a player must carry (the caller's required analytics value).
 */
public class VideoAnalyticsRequiredInfo {
  @Nullable private String value;

  @Nullable
  public String getValue() {
    return value;
  }

  public void setValue(@Nullable String value) {
    this.value = value;
  }
}
