package com.facebook.video.analytics;

import com.fasterxml.jackson.databind.node.ArrayNode;

import javax.annotation.Nullable;

/**
 * The feed story a video was opened from: its tracking codes, what made the player open, and
 * whether the story is flagged.
 */
public class VideoFeedStoryInfo {
  @Nullable private ArrayNode tracking;
  private VideoAnalytics.EventTriggerType triggerType = VideoAnalytics.EventTriggerType.BY_USER;
  private boolean flagged;

  @Nullable
  public ArrayNode getTracking() {
    return tracking;
  }

  public VideoAnalytics.EventTriggerType getTriggerType() {
    return triggerType;
  }

  public void setTriggerType(VideoAnalytics.EventTriggerType triggerType) {
    this.triggerType = triggerType;
  }

  public boolean isFlagged() {
    return flagged;
  }

  public void setStoryInfo(
      @Nullable ArrayNode tracking,
      VideoAnalytics.EventTriggerType triggerType,
      boolean flagged) {
    this.tracking = tracking;
    this.triggerType = triggerType;
    this.flagged = flagged;
  }
}
