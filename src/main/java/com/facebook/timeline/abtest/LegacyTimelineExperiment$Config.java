package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link LegacyTimelineExperiment}.
 */
@Immutable
public class LegacyTimelineExperiment$Config {
  /** Whether the legacy timeline is used. */
  public final boolean enabled;

  public LegacyTimelineExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
