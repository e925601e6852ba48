/*
 * Hands out configs for two experiments and logs an exposure with the shared experiment controller
 * before each config is read. The controller and two lazy experiment handles are set once at
 * construction, so an experiment object is resolved only when its config is first requested.
 * getInstance builds one process-wide instance with double-checked locking. It enters the
 * singleton scope around creation and restores the thread's earlier scope set afterwards, even if
 * creation throws.
 */
package com.facebook.messaging.connectivity.abtest;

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
public class AutoQECacheForConnectivityAbTestModule implements AutoQECache {
  /**
   * Volatile, so a thread that skips the lock in getInstance sees a fully built object once the
   * field is non-null.
   */
  private static volatile AutoQECacheForConnectivityAbTestModule instance;
  private final QuickExperimentController quickExperimentController;
  private Lazy<GeneratedConnectionBannerExperiment> bannerExperimentLazy;
  private Lazy<GeneratedQueuedStateExperiment> queuedStateExperimentLazy;

  private static AutoQECacheForConnectivityAbTestModule createInstance(InjectorLike injector) {
    return new AutoQECacheForConnectivityAbTestModule((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector), GeneratedConnectionBannerExperiment.getLazy(injector), GeneratedQueuedStateExperiment.getLazy(injector));
  }

  @Inject
  public AutoQECacheForConnectivityAbTestModule(QuickExperimentController quickExperimentController, Lazy<GeneratedConnectionBannerExperiment> bannerExperimentLazy, Lazy<GeneratedQueuedStateExperiment> queuedStateExperimentLazy) {
    this.quickExperimentController = quickExperimentController;
    this.bannerExperimentLazy = bannerExperimentLazy;
    this.queuedStateExperimentLazy = queuedStateExperimentLazy;
  }

  public final GeneratedConnectionBannerExperiment$Config getConnectionBannerConfig() {
    // The exposure is logged before the config is fetched, so every read counts as an exposure,
    // including one made only to inspect the config.
    this.quickExperimentController.logExposure(this.bannerExperimentLazy.get());
    return this.quickExperimentController.getConfig(this.bannerExperimentLazy.get());
  }

  public final GeneratedQueuedStateExperiment$Config getQueuedStateConfig() {
    // Uses the same exposure-then-config order as the banner getter, here for the queued state
    // experiment.
    this.quickExperimentController.logExposure(this.queuedStateExperimentLazy.get());
    return this.quickExperimentController.getConfig(this.queuedStateExperimentLazy.get());
  }

  /**
   * Returns the singleton, creating it inside the singleton scope on first use.
   * Returns null if it does not exist yet and no injector is given.
   */
  public static AutoQECacheForConnectivityAbTestModule getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (AutoQECacheForConnectivityAbTestModule.class) {
        // Checked again under the lock because another thread may have built the instance after
        // the first check. A null injector leaves the field untouched, so the method can return
        // null.
        if ((instance == null) && (injector != null)) {
          ScopeSet scopeSet = ScopeSet.get();
          // Saves the thread's current scope bits so the outer finally can restore them however
          // creation ends.
          byte savedScopes = scopeSet.getScope();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              // Dependencies are resolved through the application injector while the singleton
              // scope is entered.
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(savedScopes);
          }
        }
      }
    }
    return instance;
  }

  public final void initialize() {
  }
}
