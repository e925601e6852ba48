/*
 * Answers questions about the power-saving autoplay experiment by asking the
 * QuickExperimentController for the held experiment's current config on every query. Neither query
 * logs exposure; exposure is recorded only when a caller invokes markExposed.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class DisableAutoplayOnPowerSavingExperimentController {
  private final QuickExperimentController experimentController;
  private final DisableAutoplayOnPowerSavingExperiment experiment;

  @Inject
  public DisableAutoplayOnPowerSavingExperimentController(QuickExperimentController experimentController, DisableAutoplayOnPowerSavingExperiment experiment)
  {
    this.experiment = experiment;
    this.experimentController = experimentController;
  }

  /**
   * The config is fetched afresh on each call, so isEnabled and getBatteryLevelThreshold rest on
   * two separate lookups.
   */
  public final boolean isEnabled() {
    DisableAutoplayOnPowerSavingExperiment$Config config = experimentController.getConfig(experiment);
    return config.isEnabled();
  }

  public final float getBatteryLevelThreshold() {
    DisableAutoplayOnPowerSavingExperiment$Config config = experimentController.getConfig(experiment);
    return config.getBatteryLevel();
  }

  public final void markExposed() {
    experimentController.logExposure(experiment);
  }

  /**
   * Builds a new controller on every call, pairing the injector's experiment controller with a new
   * experiment instance.
   */
  public static DisableAutoplayOnPowerSavingExperimentController getInstance(InjectorLike injector) {
    return new DisableAutoplayOnPowerSavingExperimentController((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector), DisableAutoplayOnPowerSavingExperiment.getInstance());
  }
}
