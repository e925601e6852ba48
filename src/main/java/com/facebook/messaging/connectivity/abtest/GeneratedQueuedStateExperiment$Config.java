package com.facebook.messaging.connectivity.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

/**
 * The queued state experiment's parameters. Without them the original banner stays and no queued
 * state is shown.
 */
public class GeneratedQueuedStateExperiment$Config {
  private final QuickExperimentParameters parameters;

  GeneratedQueuedStateExperiment$Config(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }

  public final boolean useOriginalBanner() {
    return parameters.getBoolean("use_original_banner", true);
  }

  public final boolean showQueuedState() {
    return parameters.getBoolean("show_queued_state", false);
  }
}
