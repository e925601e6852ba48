/*
 * Holds the check-in prefetch experiment's one setting, should_prefetch, as read by that
 * experiment's getConfig.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * {
 * should_prefetch:boolean
 * }
 */
@Immutable
public class CheckinPrefetchExperiment$Config {
  private final boolean shouldPrefetch;

  /**
   * Package-private, so it is made by CheckinPrefetchExperiment.getConfig.
   */
  CheckinPrefetchExperiment$Config(boolean shouldPrefetch) {
    this.shouldPrefetch = shouldPrefetch;
  }

  public boolean shouldPrefetch() {
    return shouldPrefetch;
  }
}
