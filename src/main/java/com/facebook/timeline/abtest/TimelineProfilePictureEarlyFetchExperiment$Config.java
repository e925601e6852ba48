package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link TimelineProfilePictureEarlyFetchExperiment}. 
 */
@Immutable
public class TimelineProfilePictureEarlyFetchExperiment$Config {
  /** Whether the profile picture is fetched before the header. */
  public final boolean enabled;

  public TimelineProfilePictureEarlyFetchExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
