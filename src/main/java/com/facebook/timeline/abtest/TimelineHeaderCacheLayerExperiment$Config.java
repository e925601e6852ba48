package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link TimelineHeaderCacheLayerExperiment}.
 */
@Immutable
public class TimelineHeaderCacheLayerExperiment$Config {
  /** Whether the header cache layer is used. */
  public final boolean enabled;

  public TimelineHeaderCacheLayerExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
