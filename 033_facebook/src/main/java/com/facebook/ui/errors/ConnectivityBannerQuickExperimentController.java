/*
 * Wraps the banner experiment and the framework's QuickExperimentController so callers get a plain
 * enabled flag. isEnabled logs an exposure first and then reads useBanner from the Config the
 * framework controller returns, so every check counts as an exposure. getInstance builds a new
 * wrapper per call, though the experiment it holds is the cached singleton.
 */
package com.facebook.ui.errors;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class ConnectivityBannerQuickExperimentController {

  private final ConnectivityBannerQuickExperiment quickExperiment;
  private final QuickExperimentController quickExperimentController;

  private static ConnectivityBannerQuickExperimentController createInstance(InjectorLike injectorLike) {
    // The experiment comes from its own cached singleton, while the framework controller is
    // resolved from the injector.
    return new ConnectivityBannerQuickExperimentController(
        ConnectivityBannerQuickExperiment.getInstance(injectorLike),
        injectorLike.getInstance(QuickExperimentController.class));
  }

  @Inject
  public ConnectivityBannerQuickExperimentController(
      ConnectivityBannerQuickExperiment quickExperiment,
      QuickExperimentController quickExperimentController) {
    this.quickExperiment = quickExperiment;
    this.quickExperimentController = quickExperimentController;
  }

  public ConnectivityBannerQuickExperiment.Config getConfig() {
    return quickExperimentController.getConfig(quickExperiment);
  }

  public static ConnectivityBannerQuickExperimentController getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  private void logExposure() {
    quickExperimentController.logExposure(quickExperiment);
  }

  public boolean isEnabled() {
    // Exposure is logged even when the result is false.
    logExposure();
    return getConfig().useBanner;
  }
}
