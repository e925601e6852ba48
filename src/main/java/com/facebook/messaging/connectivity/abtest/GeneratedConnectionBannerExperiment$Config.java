package com.facebook.messaging.connectivity.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

/**
 * The connection banner experiment's parameters. Without them the original banner stays.
 */
public class GeneratedConnectionBannerExperiment$Config {
  private final QuickExperimentParameters parameters;

  GeneratedConnectionBannerExperiment$Config(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }

  public final boolean useOriginalBanner() {
    return parameters.getBoolean("use_original_banner", true);
  }
}
