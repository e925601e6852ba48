package com.facebook.video.analytics;

/**
 * Whether a video may open the video channel, or why not; logged with the video's events.
 */
public enum ChannelEligibility {
  ELIGIBLE("eligible"),
  WRONG_STORY_TYPE("wrong_story_type");

  public final String value;

  ChannelEligibility(String value) {
    this.value = value;
  }
}
