package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link TimelineProgressiveCoverPhotoExperiment}. 
 */
@Immutable
public class TimelineProgressiveCoverPhotoExperiment$Config {
  /** Whether the cover photo loads from low to high resolution. */
  public final boolean enabled;

  public TimelineProgressiveCoverPhotoExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
