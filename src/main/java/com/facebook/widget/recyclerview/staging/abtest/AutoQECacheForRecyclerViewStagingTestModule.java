/*
 * Gives every caller the staging experiment's config object and keeps reusing it until clearConfig
 * drops it. getInstance builds the one shared instance from the application injector. getConfig
 * asks the controller to prepare the experiment before it reads the config. Both use
 * double-checked locking on volatile fields, so later calls skip the lock.
 * AutoQESpecForRecyclerViewStagingTestModule passes its reads through here.
 */
package com.facebook.widget.recyclerview.staging.abtest;

import com.facebook.abtest.qe.bootstrap.autoqe.AutoQECache;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shared cache of the list view staging experiment's config: read from the controller once and
 * kept until clearConfig.
 */
@Singleton
public class AutoQECacheForRecyclerViewStagingTestModule implements AutoQECache {
  /**
   * Volatile, so a thread that skips the lock in getInstance sees a fully built instance.
   */
  private static volatile AutoQECacheForRecyclerViewStagingTestModule instance;
  private final QuickExperimentController quickExperimentController;
  private final GeneratedRecyclerViewStagingExperiment stagingExperiment;
  /**
   * Null until the first read and again after clearConfig. It is volatile because getConfig checks
   * it without the lock.
   */
  private volatile GeneratedRecyclerViewStagingExperiment$Config stagingConfig;

  @Inject
  public AutoQECacheForRecyclerViewStagingTestModule(
      QuickExperimentController quickExperimentController,
      GeneratedRecyclerViewStagingExperiment stagingExperiment) {
    this.quickExperimentController = quickExperimentController;
    this.stagingExperiment = stagingExperiment;
  }

  /** A null injector only returns an instance that already exists, or null. */
  public static AutoQECacheForRecyclerViewStagingTestModule getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (AutoQECacheForRecyclerViewStagingTestModule.class) {
        // Checked again under the lock, so two threads racing past the first check build only one
        // instance. With no injector, nothing is built.
        if (instance == null && injector != null) {
          // Dependencies come from the application-level injector rather than the one passed in.
          InjectorLike app = injector.getApplicationInjector();
          instance = new AutoQECacheForRecyclerViewStagingTestModule(
              QuickExperimentControllerImpl.getInstance(app),
              GeneratedRecyclerViewStagingExperiment.getInstance(app));
        }
      }
    }
    return instance;
  }

  public final GeneratedRecyclerViewStagingExperiment$Config getConfig() {
    if (stagingConfig == null) {
      synchronized (this) {
        if (stagingConfig == null) {
          // prepareExperiment runs before the config is read: once on the first call, and again on
          // the first call after each clearConfig.
          quickExperimentController.prepareExperiment(stagingExperiment);
          stagingConfig = 
              quickExperimentController.getConfig(stagingExperiment);
        }
      }
    }
    return stagingConfig;
  }

  @Override
  public final void clearConfig() {
    // The next getConfig reads from the controller again. A caller that already holds a config
    // keeps the old object.
    stagingConfig = null;
  }
}
