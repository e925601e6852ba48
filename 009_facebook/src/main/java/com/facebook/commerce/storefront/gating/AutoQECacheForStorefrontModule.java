/*
 * Caches the storefront experiment's config for the app. getConfig builds the config once from the
 * quick-experiment controller and the experiment, and invalidate clears it so the next call builds
 * it again. The experiment is held lazily, so it is only fetched when the config is first needed.
 * The instance is a singleton created with the application injector.
 */
package com.facebook.commerce.storefront.gating;

import com.facebook.abtest.qe.bootstrap.autoqe.AutoQECache;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutoQECacheForStorefrontModule implements AutoQECache {
  private static volatile AutoQECacheForStorefrontModule sInstance = null;
  private final QuickExperimentController experimentController;
  private Lazy<GeneratedStorefrontExperiment> experimentLazy;
  /**
   * Volatile so that the unlocked null check in getConfig sees a config written under the lock.
   * Null means the config has not been built yet or was invalidated.
   */
  private volatile GeneratedStorefrontExperiment.Config config;

  /**
   * Uses the same double-checked singleton pattern, but takes its dependencies from the
   * application injector rather than from the one passed in. A null injector with no instance yet
   * returns null.
   */
  public static AutoQECacheForStorefrontModule getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      synchronized (AutoQECacheForStorefrontModule.class) {
        if (sInstance == null && injector != null) {
          ScopeSet $scopeSet = ScopeSet.get();
          byte $parentScope = $scopeSet.getScope();
          try {
            SingletonScope $singletonScope
              = injector.getInstance(SingletonScope.class);
            InjectorThreadStack $ignore = $singletonScope.enterScope();
            try {
              InjectorLike $applicationInjector = injector.getApplicationInjector();
              sInstance = createInstance($applicationInjector);
            } finally {
              SingletonScope.exitScope($ignore);
            }
          } finally {
            $scopeSet.exitScope($parentScope);
          }
        }
      }
    }
    return sInstance;
  }

  @Inject
  public AutoQECacheForStorefrontModule(
      QuickExperimentController experimentController,
      Lazy<GeneratedStorefrontExperiment> experimentLazy) {
    this.experimentController = experimentController;
    this.experimentLazy = experimentLazy;
  }

  public GeneratedStorefrontExperiment.Config getConfig() {
    if (config == null) {
      synchronized (this) {
        // Checked again under the lock, so if two threads both saw null, the config is still built
        // only once.
        if (config == null) {
          // The experiment is prepared before its config is read, and both calls use the same lazy
          // experiment.
          experimentController.prepareExperiment(experimentLazy.get());
          config = experimentController.getConfig(experimentLazy.get());
        }
      }
    }
    return config;
  }

  private static AutoQECacheForStorefrontModule createInstance(InjectorLike injector) {
    return new AutoQECacheForStorefrontModule(
            QuickExperimentControllerImpl.getInstance(injector),
          GeneratedStorefrontExperiment.getLazyInstance(injector)
            );
  }

  @Override
  public void invalidate() {
    // Takes no lock, so a getConfig running at the same moment may still return the old config;
    // the next call rebuilds it.
    this.config = null;
  }

}
