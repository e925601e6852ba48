package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link TimelineSelfieCamFirstExperiment}.
 */
@Immutable
public class TimelineSelfieCamFirstExperiment$Config {
  /** Whether the selfie camera opens first. */
  public final boolean enabled;
  /** The animation of the camera prompt. */
  public final int value;
  /** How many of the viewer's recent photos the profile picture picker shows first. */
  public final int photoCount;

  public TimelineSelfieCamFirstExperiment$Config(boolean enabled, int value, int photoCount) {
    this.enabled = enabled;
    this.value = value;
    this.photoCount = photoCount;
  }
}
