package com.facebook.facerec.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * Answers the pre-filled tag experiment's questions. isEnabled() counts as an exposure; the
 * other reads do not.
 */
public class PreFilledTagQEManager {
  private final QuickExperimentController quickExperimentController;
  private final PreFilledTagQuickExperiment experiment;

  @Inject
  public PreFilledTagQEManager(
      QuickExperimentController quickExperimentController,
      PreFilledTagQuickExperiment experiment) {
    this.quickExperimentController = quickExperimentController;
    this.experiment = experiment;
  }

  /**
   * A new manager on every call, over the injector's experiment controller.
   */
  public static PreFilledTagQEManager getInstance(InjectorLike injector) {
    return new PreFilledTagQEManager(
        injector.getInstance(QuickExperimentController.class), new PreFilledTagQuickExperiment());
  }

  public static Lazy<PreFilledTagQEManager> getLazy(final InjectorLike injector) {
    return new Lazy<PreFilledTagQEManager>() {
      private PreFilledTagQEManager instance;

      @Override
      public synchronized PreFilledTagQEManager get() {
        if (instance == null) {
          instance = getInstance(injector);
        }
        return instance;
      }
    };
  }

  /**
   * Whether tags are pre-filled; logs an exposure.
   */
  public boolean isEnabled() {
    quickExperimentController.logExposure(experiment);
    return isPreFillEnabled();
  }

  public boolean isPreFillEnabled() {
    return quickExperimentController.getConfig(experiment).preFillEnabled;
  }

  public boolean isAutoTagEnabled() {
    return quickExperimentController.getConfig(experiment).autoTagEnabled;
  }

  /**
   * Whether this user is in a group of the experiment at all.
   */
  public boolean isInExperiment() {
    QuickExperimentInfo info = quickExperimentController.getExperimentInfo(experiment);
    return info != null && info.isInExperiment();
  }
}
