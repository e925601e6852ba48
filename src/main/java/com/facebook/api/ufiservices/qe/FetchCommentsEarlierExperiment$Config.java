package com.facebook.api.ufiservices.qe;

/**
 * Config of {@link FetchCommentsEarlierExperiment}: whether comments are fetched before the
 * flyout opens.
 */
public class FetchCommentsEarlierExperiment$Config {
  public final boolean enabled;

  public FetchCommentsEarlierExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
