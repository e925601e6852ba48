/*
 * Answers two photo gallery questions for callers: whether the new media gallery experiment is on
 * for this user, and whether the running app is the PAA product. Instances come either from the
 * injector or from getInstance, which caches one per application injector. isMediaGalleryEnabled
 * logs an exposure before it reads the experiment config, so every check counts as the user having
 * seen the experiment.
 */
package com.facebook.photos.experiments;

import com.facebook.inject.Lazy;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.Product;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaGalleryExperimentManager {
  private final NewMediaGalleryExperiment newMediaGalleryExperiment;
  private final FbAppType fbAppType;
  private final QuickExperimentController quickExperimentController;

  /**
   * The cached instance and the application injector it was built from. Both are read and written
   * only under the class lock in getInstance.
   */
  private static MediaGalleryExperimentManager sInstance;
  private static InjectorLike sInstanceInjector;

  /**
   * The one instance of the application injector (a singleton).
   */
  public static MediaGalleryExperimentManager getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (MediaGalleryExperimentManager.class) {
      // Rebuilds when no instance exists or when the application injector has changed. This keeps
      // a new injector from being handed a manager wired to the old injector's dependencies.
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new MediaGalleryExperimentManager(
            applicationInjector.getInstance(QuickExperimentController.class),
            applicationInjector.getInstance(NewMediaGalleryExperiment.class),
            applicationInjector.getInstance(FbAppType.class));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  public static Lazy<MediaGalleryExperimentManager> getLazy(InjectorLike injector) {
    return injector.getLazy(MediaGalleryExperimentManager.class);
  }

  @Inject
  public MediaGalleryExperimentManager(
      QuickExperimentController quickExperimentController,
      NewMediaGalleryExperiment newMediaGalleryExperiment,
      FbAppType fbAppType) {
    this.quickExperimentController = quickExperimentController;
    this.newMediaGalleryExperiment = newMediaGalleryExperiment;
    this.fbAppType = fbAppType;
  }

  public boolean isMediaGalleryEnabled() {
    // The exposure is logged on every call and before the config is read, whether the result turns
    // out true or false.
    quickExperimentController.logExposure(newMediaGalleryExperiment);
    NewMediaGalleryExperiment.Config newMediaGalleryExperimentConfig =
        quickExperimentController.getConfig(newMediaGalleryExperiment);
    return newMediaGalleryExperimentConfig.isEnabled;
  }

  public boolean isPaaProduct() {
    return fbAppType.getProduct() == Product.PAA;
  }
}
