package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of {@link TimelineShareProfileExperiment}. 
 */
@Immutable
public class TimelineShareProfileExperiment$Config {
  /** Whether a profile can be shared from its timeline. */
  public final boolean enabled;
  /** Whether the share sheet leaves out apps that cannot take a profile link. */
  public final boolean filterApps;

  public TimelineShareProfileExperiment$Config(boolean enabled, boolean filterApps) {
    this.enabled = enabled;
    this.filterApps = filterApps;
  }
}
