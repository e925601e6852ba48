package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link TimelineCoverPhotoMiniPreviewExperiment}.
 */
@Immutable
public class TimelineCoverPhotoMiniPreviewExperiment$Config {
  /** Whether the mini preview is shown. */
  public final boolean enabled;

  public TimelineCoverPhotoMiniPreviewExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
