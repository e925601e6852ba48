package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link TimelineFeedRecyclerExperiment}.
 */
@Immutable
public class TimelineFeedRecyclerExperiment$Config {
  /** Whether the feed recycler is used. */
  public final boolean enabled;

  public TimelineFeedRecyclerExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
