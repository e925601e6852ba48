/*
 * Lazily reads and keeps the configs of two experiments for the whole app: the collage count
 * experiment and the profile photo prompt experiment. Each getter checks its volatile field, locks
 * the instance only while the field is null, prepares the experiment on the controller, then
 * stores the controller's config. clearConfig empties both fields, so the next call of each getter
 * reads its config again.
 */
package com.facebook.feed.rows.abtest;

import com.facebook.abtest.qe.bootstrap.autoqe.AutoQECache;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared cache of the configs of the multirow feed's experiments. Each config is read from
 * the controller once and kept until clearConfig.
 */
@Singleton
public class AutoQECacheForMultipleRowsStoriesAbtestModule implements AutoQECache {
  /**
   * Volatile so that the unlocked null check in getInstance sees a fully built instance once
   * another thread has published it.
   */
  private static volatile AutoQECacheForMultipleRowsStoriesAbtestModule instance;
  private final QuickExperimentController quickExperimentController;
  private final GeneratedCollageInvisiblePhotoCountQE collageInvisiblePhotoCountQE;
  private final GeneratedPermalinkProfilePhotoPromptQE permalinkProfilePhotoPromptQE;
  /**
   * Null means not yet read, or cleared. Volatile lets the getters skip the lock once a value is
   * set.
   */
  private volatile GeneratedCollageInvisiblePhotoCountQE$Config collageInvisiblePhotoCountConfig;
  private volatile GeneratedPermalinkProfilePhotoPromptQE$Config permalinkProfilePhotoPromptConfig;

  @Inject
  public AutoQECacheForMultipleRowsStoriesAbtestModule(
      QuickExperimentController quickExperimentController,
      GeneratedCollageInvisiblePhotoCountQE collageInvisiblePhotoCountQE,
      GeneratedPermalinkProfilePhotoPromptQE permalinkProfilePhotoPromptQE) {
    this.quickExperimentController = quickExperimentController;
    this.collageInvisiblePhotoCountQE = collageInvisiblePhotoCountQE;
    this.permalinkProfilePhotoPromptQE = permalinkProfilePhotoPromptQE;
  }

  /** A null injector only returns an instance that already exists, or null. */
  public static AutoQECacheForMultipleRowsStoriesAbtestModule getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (AutoQECacheForMultipleRowsStoriesAbtestModule.class) {
        // The second null check under the lock keeps two threads from building two caches. With a
        // null injector nothing is built.
        if (instance == null && injector != null) {
          // The dependencies come from the application injector whatever injector is passed, so
          // the cache does not depend on the caller's scope.
          InjectorLike app = injector.getApplicationInjector();
          instance = new AutoQECacheForMultipleRowsStoriesAbtestModule(
              QuickExperimentControllerImpl.getInstance(app),
              GeneratedCollageInvisiblePhotoCountQE.getInstance(app),
              GeneratedPermalinkProfilePhotoPromptQE.getInstance(app));
        }
      }
    }
    return instance;
  }

  public final GeneratedCollageInvisiblePhotoCountQE$Config getCollageInvisiblePhotoCountConfig() {
    if (collageInvisiblePhotoCountConfig == null) {
      synchronized (this) {
        if (collageInvisiblePhotoCountConfig == null) {
          // Preparing runs before the config read, and only while the field is still null under
          // the lock, so one fill prepares the experiment once.
          quickExperimentController.prepareExperiment(collageInvisiblePhotoCountQE);
          collageInvisiblePhotoCountConfig = 
              quickExperimentController.getConfig(collageInvisiblePhotoCountQE);
        }
      }
    }
    return collageInvisiblePhotoCountConfig;
  }

  public final GeneratedPermalinkProfilePhotoPromptQE$Config getPermalinkProfilePhotoPromptConfig() {
    if (permalinkProfilePhotoPromptConfig == null) {
      synchronized (this) {
        if (permalinkProfilePhotoPromptConfig == null) {
          quickExperimentController.prepareExperiment(permalinkProfilePhotoPromptQE);
          permalinkProfilePhotoPromptConfig = 
              quickExperimentController.getConfig(permalinkProfilePhotoPromptQE);
        }
      }
    }
    return permalinkProfilePhotoPromptConfig;
  }

  /**
   * Not locked: it only drops both values, and the getters fill them again on their next calls.
   */
  @Override
  public final void clearConfig() {
    collageInvisiblePhotoCountConfig = null;
    permalinkProfilePhotoPromptConfig = null;
  }
}
