/*
 * Tells callers whether the inline player display-duration experiment is enabled. It reads the
 * config from the QuickExperimentController on each call and logs exposure as a side effect when
 * that config reports the user as in the experiment.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class InlinePlayerDisplayDurationExperimentController {

  private final InlinePlayerDisplayDurationExperiment experiment;
  private final QuickExperimentController experimentController;

  @Inject
  public InlinePlayerDisplayDurationExperimentController(
      InlinePlayerDisplayDurationExperiment experiment,
      QuickExperimentController experimentController) {
    this.experiment = experiment;
    this.experimentController = experimentController;
  }

  private InlinePlayerDisplayDurationExperiment$Config getConfig() {
    return experimentController.getConfig(experiment);
  }

  private void logExposureIfEnabled() {
    InlinePlayerDisplayDurationExperiment$Config config =
        experimentController.getConfig(experiment);
    if (config.isInExperiment()) {
      experimentController.logExposure(experiment);
    }
  }

  /**
   * Performs two config lookups, one for logging and one for the answer. Exposure is logged before
   * the value is returned, on every call, and depends only on isInExperiment, not on the isEnabled
   * value returned.
   */
  public final boolean isEnabled() {
    logExposureIfEnabled();
    return getConfig().isEnabled();
  }

  /**
   * Returns a new controller on each call, holding a new experiment instance.
   */
  public static InlinePlayerDisplayDurationExperimentController getInstance(InjectorLike injectorLike) {
    return create(injectorLike);
  }

  private static InlinePlayerDisplayDurationExperimentController create(InjectorLike injectorLike) {
    return new InlinePlayerDisplayDurationExperimentController(
        InlinePlayerDisplayDurationExperiment.getInstance(),
        (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike));
  }
}
