package com.facebook.feed.unseen;

import javax.annotation.concurrent.Immutable;

/** The unseen-only feed settings one user gets from the experiment. */
@Immutable
public class UnseenOnlyFeedQuickExperiment$Config {
  public final boolean enabled;
  /** The least time between two refreshes, in milliseconds. */
  public final int minInterval;
  public final int primaryLimit;
  public final int secondaryLimit;
  public final int tertiaryLimit;

  public UnseenOnlyFeedQuickExperiment$Config(
      boolean enabled, int minInterval, int primaryLimit, int secondaryLimit, int tertiaryLimit) {
    this.enabled = enabled;
    this.minInterval = minInterval;
    this.primaryLimit = primaryLimit;
    this.secondaryLimit = secondaryLimit;
    this.tertiaryLimit = tertiaryLimit;
  }
}
