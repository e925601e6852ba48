/*
 * Reports whether the large-thumbnail experiment is on for the composer. It holds the experiment
 * and the controller; isEnabled logs an exposure through the controller, then asks it for the
 * experiment's config and returns its flag. A static cached instance serves callers that hold only
 * an injector.
 */
package com.facebook.composer.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ComposerLargeThumbnailQEManager {

  private final ComposerLargeThumbnailQE experiment;
  private final QuickExperimentController controller;
  

  private static ComposerLargeThumbnailQEManager sInstance;
  private static InjectorLike sInstanceInjector;

  /**
   * The one instance of the application injector (a singleton).
   */
  public static ComposerLargeThumbnailQEManager getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (ComposerLargeThumbnailQEManager.class) {
      // Rebuilds the cached instance when none exists or the application injector has changed, so
      // a new injector never gets a manager wired from the old one.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new ComposerLargeThumbnailQEManager(
          applicationInjector.getInstance(QuickExperimentController.class),
          applicationInjector.getInstance(ComposerLargeThumbnailQE.class));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  @Inject
  public ComposerLargeThumbnailQEManager(
      QuickExperimentController controller,
      ComposerLargeThumbnailQE experiment) {
    this.controller = controller;
    this.experiment = experiment;
  }

  public boolean isEnabled() {
    controller.logExposure(experiment);
    return controller.<ComposerLargeThumbnailQE$Config>getConfig(experiment).shouldUseLargeThumbnail;
  }
  
}
