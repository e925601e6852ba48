package com.facebook.photos.upload.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The immediate retry timing that new retry policies take, read from its experiment.
 */
@Singleton
public class ImmediateRetryTimingQEConfig {
  private final QuickExperimentController quickExperimentController;
  private final ImmediateRetryTimingQuickExperiment experiment;

  @Inject
  public ImmediateRetryTimingQEConfig(
      QuickExperimentController quickExperimentController,
      ImmediateRetryTimingQuickExperiment experiment) {
    this.quickExperimentController = quickExperimentController;
    this.experiment = experiment;
  }

  private ImmediateRetryTimingQuickExperiment$Config getConfig() {
    ImmediateRetryTimingQuickExperiment$Config config = quickExperimentController.getConfig(experiment);
    quickExperimentController.logExposure(experiment);
    return config;
  }

  /** The wait in seconds before each immediate retry, in order. */
  public int[] getRetryInterval() {
    return getConfig().retryDelaysSeconds;
  }

  public int getRetryLimit() {
    return getConfig().retryLimit;
  }
}
