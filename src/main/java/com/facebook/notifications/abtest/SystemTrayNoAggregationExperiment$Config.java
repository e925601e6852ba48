/*
 * Holds one flag: whether SystemTrayNoAggregationExperiment shows tray notifications one by one
 * instead of aggregated.
 */
package com.facebook.notifications.abtest;

/**
 * Config of {@link SystemTrayNoAggregationExperiment}.
 */
public class SystemTrayNoAggregationExperiment$Config {
  public final boolean enabled;

  public SystemTrayNoAggregationExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
