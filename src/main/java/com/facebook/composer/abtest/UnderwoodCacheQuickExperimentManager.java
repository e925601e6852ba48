package com.facebook.composer.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The thumbnail cache arm of the underwood experiment: whether the underwood and the picker load
 * attachment thumbnails through the shared thumbnail cache rather than decoding each one anew.
 */
@Singleton
public class UnderwoodCacheQuickExperimentManager {

  private static UnderwoodCacheQuickExperimentManager sInstance;
  private static InjectorLike sInstanceInjector;

  private final QuickExperimentController controller;
  private final UnderwoodQuickExperiment experiment;

  /**
   * The one instance of the application injector (a singleton).
   */
  public static UnderwoodCacheQuickExperimentManager getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (UnderwoodCacheQuickExperimentManager.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new UnderwoodCacheQuickExperimentManager(
            applicationInjector.getInstance(QuickExperimentController.class),
            applicationInjector.getInstance(UnderwoodQuickExperiment.class));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  @Inject
  public UnderwoodCacheQuickExperimentManager(
      QuickExperimentController controller, UnderwoodQuickExperiment experiment) {
    this.controller = controller;
    this.experiment = experiment;
  }

  /** Logs the exposure, then reads the current config. */
  public boolean isThumbnailCacheEnabled() {
    controller.logExposure(experiment);
    return controller.getConfig(experiment).thumbnailCacheEnabled;
  }
}
