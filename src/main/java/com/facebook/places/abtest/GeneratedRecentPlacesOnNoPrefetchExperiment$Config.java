/*
 * Serves the recent-places-on-no-prefetch settings by reading the stored experiment parameters
 * each time a getter is called.
 */
package com.facebook.places.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

/**
 * Each getter reads the experiment parameters when called.
 */
@Immutable
public class GeneratedRecentPlacesOnNoPrefetchExperiment$Config {
  private final QuickExperimentParameters parameters;

  GeneratedRecentPlacesOnNoPrefetchExperiment$Config(QuickExperimentParameters parameters, byte unused) {
    this.parameters = parameters;
  }

  public final boolean isEnabled() {
    // False when the parameter is absent.
    return this.parameters.getBoolean("enabled", false);
  }

  public final boolean isForNonCheckinTypes() {
    // False when the parameter is absent.
    return this.parameters.getBoolean("for_non_checkin_types", false);
  }

  public final long getDelayMs() {
    // The int from getInt widens to long, and with no delay_ms parameter the delay is 0 ms.
    return this.parameters.getInt("delay_ms", 0);
  }
}
