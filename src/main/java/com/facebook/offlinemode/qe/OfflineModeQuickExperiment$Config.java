package com.facebook.offlinemode.qe;

/**
 * Config of {@link OfflineModeQuickExperiment}: whether cached data is shown when the server
 * can't be reached.
 */
public class OfflineModeQuickExperiment$Config {
  public final boolean enabled;

  public OfflineModeQuickExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
