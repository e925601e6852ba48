package com.facebook.search.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

/**
 * Quick experiment on retrying failed search typeahead requests. Defaults apply when a parameter
 * is absent: no retries; when enabled, 2 retries starting at 500 ms, doubling, at most 4 s apart.
 */
public class NetworkRetryQuickExperiment implements QuickExperiment<NetworkRetryConfig> {

  @Inject
  public NetworkRetryQuickExperiment() {
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    return new NetworkRetryConfig(
        parameters.getBoolean("retry_enabled", false),
        parameters.getInt("max_retry_count", 2),
        parameters.getLong("initial_delay_ms", 500L),
        parameters.getDouble("backoff_multiplier", 2.0),
        parameters.getLong("max_delay_ms", 4000L));
  }

  /**
   * Each call returns a new instance; the class keeps no state.
   */
  public static NetworkRetryQuickExperiment getInstance() {
    return new NetworkRetryQuickExperiment();
  }
}
