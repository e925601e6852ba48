package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link TimelineAllProfilePicsClickableExperiment}. 
 */
@Immutable
public class TimelineAllProfilePicsClickableExperiment$Config {
  /** Whether every profile picture on a timeline opens the photo viewer. */
  public final boolean enabled;

  public TimelineAllProfilePicsClickableExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
