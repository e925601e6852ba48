package com.facebook.timeline.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of the timeline infinite scroll experiments: whether sections load as the user
 * scrolls, how many units a scroll trigger prefetches, and the most units a year section shows
 * before the rest waits for a scroll (0: no cap).
 */
@Immutable
public class TimelineInfiniteScrollQuickExperiment$Config {
  public final boolean enabled;
  public final int prefetchCount;
  public final int maxUnits;

  public TimelineInfiniteScrollQuickExperiment$Config(
      boolean enabled, int prefetchCount, int maxUnits) {
    this.enabled = enabled;
    this.prefetchCount = prefetchCount;
    this.maxUnits = maxUnits;
  }
}
