/*
 * Joins the ranked threads picker experiment to a QuickExperimentController. getExperimentConfig
 * asks that controller for the experiment's config, and logExposure reports exposure for the same
 * experiment through the same controller. getInstance builds one from a new experiment and the
 * injector's controller implementation.
 */
package com.facebook.orca.contacts.picker.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Pairs the ranked threads picker experiment with the controller that resolves its config and
 * records exposure.
 */
public class RankedThreadsPickerExperimentController {
  private final RankedThreadsPickerExperiment experiment;
  private final QuickExperimentController quickExperimentController;

  public static RankedThreadsPickerExperimentController getInstance(InjectorLike injector) {
    return new RankedThreadsPickerExperimentController(
        RankedThreadsPickerExperiment.getInstance(),
        (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector));
  }

  @Inject
  public RankedThreadsPickerExperimentController(
      RankedThreadsPickerExperiment experiment, QuickExperimentController quickExperimentController) {
    this.experiment = experiment;
    this.quickExperimentController = quickExperimentController;
  }

  public final RankedThreadsPickerExperiment$Config getExperimentConfig() {
    return quickExperimentController.getConfig(experiment);
  }

  public final void logExposure() {
    quickExperimentController.logExposure(experiment);
  }
}
