/*
 * Keeps one application-wide cache of the permalink experiment's config, which is read lazily from
 * the quick-experiment controller. getInstance builds the singleton once from the application
 * injector. getPermalinkConfig loads the config on its first call using double-checked locking,
 * and clearConfig drops it so the next call reads it afresh.
 */
package com.facebook.feedback.abtest;

import com.facebook.abtest.qe.bootstrap.autoqe.AutoQECache;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared cache of the configs of the feedback experiments. Each config is read from the
 * controller once and kept until clearConfig.
 */
@Singleton
public class AutoQECacheForFeedbackTestModule implements AutoQECache {
  private static volatile AutoQECacheForFeedbackTestModule instance;
  private final QuickExperimentController quickExperimentController;
  private final GeneratedPermalinkQE permalinkQE;
  /**
   * Volatile, so a config published under the lock is seen whole by threads that read it without
   * locking. Null means the config has not been loaded yet or has been cleared.
   */
  private volatile GeneratedPermalinkQE$Config permalinkConfig;

  @Inject
  public AutoQECacheForFeedbackTestModule(
      QuickExperimentController quickExperimentController,
      GeneratedPermalinkQE permalinkQE) {
    this.quickExperimentController = quickExperimentController;
    this.permalinkQE = permalinkQE;
  }

  /** A null injector only returns an instance that already exists, or null. */
  public static AutoQECacheForFeedbackTestModule getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (AutoQECacheForFeedbackTestModule.class) {
        if (instance == null && injector != null) {
          // Dependencies come from the application injector, whatever injector the caller passed
          // in.
          InjectorLike app = injector.getApplicationInjector();
          instance = new AutoQECacheForFeedbackTestModule(
              QuickExperimentControllerImpl.getInstance(app),
              GeneratedPermalinkQE.getInstance(app));
        }
      }
    }
    return instance;
  }

  public final GeneratedPermalinkQE$Config getPermalinkConfig() {
    if (permalinkConfig == null) {
      synchronized (this) {
        if (permalinkConfig == null) {
          // The experiment is prepared before its config is read, once per load.
          quickExperimentController.prepareExperiment(permalinkQE);
          permalinkConfig =
              quickExperimentController.getConfig(permalinkQE);
        }
      }
    }
    return permalinkConfig;
  }

  @Override
  public final void clearConfig() {
    permalinkConfig = null;
  }
}
