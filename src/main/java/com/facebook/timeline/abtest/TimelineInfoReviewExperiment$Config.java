package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link TimelineInfoReviewExperiment}. 
 */
@Immutable
public class TimelineInfoReviewExperiment$Config {
  /** Whether the timeline asks the owner to review their profile info. */
  public final boolean enabled;

  public TimelineInfoReviewExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
