package com.facebook.offlinemode.qe;

/**
 * Config of {@link OfflineGraphQlMutationsQuickExperiment}: whether mutations (a comment, a like)
 * made without a connection are kept and sent once the connection is back.
 */
public class OfflineGraphQlMutationsQuickExperiment$Config {
  public final boolean enabled;

  public OfflineGraphQlMutationsQuickExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
