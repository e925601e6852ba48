package com.facebook.feed.ui.fullscreenvideoplayer.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether the full screen player plays the HD version of a video, as the experiment says.
 */
@Immutable
public class FullScreenPlayerHdExperiment$Config {
  public final boolean enabled;

  public FullScreenPlayerHdExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
