package com.facebook.video.abtest;

/** Whether tapping a feed video opens its channel, and whether the channel plays on its own. */
public class VideoPivotChannelExperiment$Config {
  private final boolean enabled;
  private final boolean isAutoplay;

  public VideoPivotChannelExperiment$Config(boolean enabled, boolean isAutoplay) {
    this.enabled = enabled;
    this.isAutoplay = isAutoplay;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
