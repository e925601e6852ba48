/*
 * Holds the tuning values for the composer's location prefetch as final fields fixed at
 * construction. createConfig in ComposerPrefetchLocationTuningExperiment fills them from
 * experiment parameters, defaulting to false, false, 30000, 1000, 900, false and false in field
 * order.
 */
package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class ComposerPrefetchLocationTuningExperiment$Config {
  public final boolean enabled;
  public final boolean useBalancedPower;
  public final int timeoutMs;
  public final int desiredAccuracyMeters;
  /**
   * In seconds, so the default of 900 is 15 minutes.
   */
  public final int ageLimitSeconds;
  public final boolean useAppSessionLocationCache;
  public final boolean disableFriendSuggestionsPrefetch;

  ComposerPrefetchLocationTuningExperiment$Config(
      boolean enabled,
      boolean useBalancedPower,
      int timeoutMs,
      int desiredAccuracyMeters,
      int ageLimitSeconds,
      boolean useAppSessionLocationCache,
      boolean disableFriendSuggestionsPrefetch) {
    this.enabled = enabled;
    this.useBalancedPower = useBalancedPower;
    this.timeoutMs = timeoutMs;
    this.desiredAccuracyMeters = desiredAccuracyMeters;
    this.ageLimitSeconds = ageLimitSeconds;
    this.useAppSessionLocationCache = useAppSessionLocationCache;
    this.disableFriendSuggestionsPrefetch = disableFriendSuggestionsPrefetch;
  }
}
