package com.facebook.video.analytics;

import javax.annotation.Nullable;

/**
 * Whether the video a player shows was suggested (chained after another one), and its id if so.
 */
public class SuggestedVideoInfo {
  private boolean suggested;
  @Nullable private String videoId;

  public boolean isSuggested() {
    return suggested;
  }

  public void setSuggested(boolean suggested) {
    this.suggested = suggested;
  }

  @Nullable
  public String getVideoId() {
    return videoId;
  }

  public void setVideoId(@Nullable String videoId) {
    this.videoId = videoId;
  }
}
