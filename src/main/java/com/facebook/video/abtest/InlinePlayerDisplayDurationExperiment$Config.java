package com.facebook.video.abtest;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Whether the inline player shows its duration. A user is in the experiment when the server
 * named one.
 */
@Immutable
public class InlinePlayerDisplayDurationExperiment$Config {
  private final boolean enabled;
  @Nullable private final String experimentName;

  public InlinePlayerDisplayDurationExperiment$Config(boolean enabled, @Nullable String experimentName) {
    this.enabled = enabled;
    this.experimentName = experimentName;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isInExperiment() {
    return experimentName != null;
  }
}
