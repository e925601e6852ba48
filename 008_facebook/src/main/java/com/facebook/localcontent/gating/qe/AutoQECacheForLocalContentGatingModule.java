/*
 * Lazily fetches and caches the configuration that a quick-experiment controller returns, so
 * repeated lookups skip the controller. getInstance builds one process-wide instance through
 * create, which takes the controller and two lazy experiment handles from the application
 * injector. getPageMenuRedesignConfig fills its volatile slot on first use: it prepares the
 * experiment and then fetches its config, holding the instance lock. clearConfig nulls the cached
 * slots, so the next getter call goes back to the controller.
 */
package com.facebook.localcontent.gating.qe;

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
public class AutoQECacheForLocalContentGatingModule implements AutoQECache {
  /**
   * Volatile so that the unlocked null check in getInstance sees an instance that another thread
   * fully published.
   */
  private static volatile AutoQECacheForLocalContentGatingModule instance;
  private final QuickExperimentController quickExperimentController;
  private volatile GeneratedPlaceQuestionSkipTextQE$Config placeQuestionSkipTextConfig;

  private volatile GeneratedPageMenuRedesignQE$Config pageMenuRedesignConfig;

  private Lazy<GeneratedPlaceQuestionSkipTextQE> placeQuestionSkipTextQE;
  private Lazy<GeneratedPageMenuRedesignQE> pageMenuRedesignQE;

  /**
   * Dependencies are resolved from the injector handed in, which getInstance sets to the
   * application injector.
   */
  private static AutoQECacheForLocalContentGatingModule create(InjectorLike injector) {
    return new AutoQECacheForLocalContentGatingModule(
        QuickExperimentControllerImpl.getInstance(injector),
        GeneratedPlaceQuestionSkipTextQE.getLazy(injector),
        GeneratedPageMenuRedesignQE.getLazy(injector));
  }

  @Inject
  public AutoQECacheForLocalContentGatingModule (
      QuickExperimentController quickExperimentController,
      Lazy<GeneratedPlaceQuestionSkipTextQE> placeQuestionSkipTextQE,
      Lazy<GeneratedPageMenuRedesignQE> pageMenuRedesignQE) {
    super();
    this.quickExperimentController = quickExperimentController;
    this.placeQuestionSkipTextQE = placeQuestionSkipTextQE;
    this.pageMenuRedesignQE = pageMenuRedesignQE;
  }

  public static AutoQECacheForLocalContentGatingModule getInstance(
      @Nullable InjectorLike injector) {
    // Double-checked locking: once the instance exists the lock is skipped, and the second check
    // inside the lock stops two racing threads from each building one.
    if (instance == null) {
      synchronized (AutoQECacheForLocalContentGatingModule.class) {
        if (instance == null) {
          // With a null injector nothing is built, so the call returns the existing instance or
          // null.
          if (injector != null) {
            // Build the singleton inside the singleton scope, then restore the previous scope state.
            ScopeSet scopeSet = ScopeSet.get();
            // Saved so the outer finally can restore the thread's scope state even if creation
            // throws.
            byte previousScope = scopeSet.getScope();
            try {
              InjectorThreadStack threadStack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                // Created through the application injector, not directly through the injector
                // passed in.
                instance = create(injector.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(threadStack);
              }
            } finally {
              scopeSet.exitScope(previousScope);
            }
          }
        }
      }
    }

    return instance;
  }

  public final GeneratedPageMenuRedesignQE$Config getPageMenuRedesignConfig() {
    // Reading the volatile field once into a local means the fast path does a single volatile read
    // and returns the same value it checked.
    GeneratedPageMenuRedesignQE$Config config = this.pageMenuRedesignConfig;
    if (config == null) {
      synchronized (this) {
        // Read again under the lock, because another thread may have filled the slot while this
        // one waited.
        config = this.pageMenuRedesignConfig;
        if (config == null) {
          // The experiment is prepared before its config is read, and only on a cache miss.
          this.quickExperimentController.prepareExperiment(this.pageMenuRedesignQE.get());
          config = 
              this.quickExperimentController.getConfig(this.pageMenuRedesignQE.get());
          // Storing through the volatile field publishes the config to the lock-free fast path in
          // other threads.
          this.pageMenuRedesignConfig = config;
        }
      }
    }
    return config;
  }
  @Override
  public final void clearConfig() {
    this.placeQuestionSkipTextConfig = null;
    this.pageMenuRedesignConfig = null;
  }
}
