/*
 * Holds the recycler-view conversion experiment's config for the process, computing it once and
 * reusing it until cleared. getInstance builds one shared instance from the injector under
 * singleton scopes. The first getConfig call after creation, or after clearConfig, resolves the
 * experiment through the lazy handle, asks the controller to prepare it, reads its config and
 * caches the result in a volatile field.
 */
package com.facebook.widget.recyclerview.conversion;

import com.facebook.abtest.qe.bootstrap.autoqe.AutoQECache;
import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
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
public class AutoQECacheForRecyclerViewConversionModule implements AutoQECache {
  /**
   * Shared instance published by getInstance; volatile so the unlocked first null check sees a
   * fully constructed object.
   */
  private static volatile AutoQECacheForRecyclerViewConversionModule instance;
  /**
   * Null means not yet computed or cleared by clearConfig; the next getConfig call then recomputes
   * it.
   */
  private volatile GeneratedRecyclerViewConversionExperiment$Config config;
  private final QuickExperimentController controller;
  private Lazy<GeneratedRecyclerViewConversionExperiment> experimentLazy;

  public final GeneratedRecyclerViewConversionExperiment$Config getConfig() {
    // Double-checked locking: the outer check skips the lock once the config is cached, and the
    // inner check stops two threads that both saw null from preparing the experiment twice.
    if (config == null) {
      synchronized (this) {
        if (config == null) {
          // The controller prepares the experiment before its config is read from it.
          controller.prepareExperiment((BaseQuickExperiment) experimentLazy.get());
          config = (GeneratedRecyclerViewConversionExperiment$Config) controller.getConfig((BaseQuickExperiment) experimentLazy.get());
        }
      }
    }
    return config;
  }

  private static AutoQECacheForRecyclerViewConversionModule createInstance(InjectorLike injector) {
    return new AutoQECacheForRecyclerViewConversionModule((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector), GeneratedRecyclerViewConversionExperiment.getLazyInstance(injector));
  }

  @Inject
  public AutoQECacheForRecyclerViewConversionModule(
      QuickExperimentController controller,
      Lazy<GeneratedRecyclerViewConversionExperiment> overridingExperimentLazy) {
    this.controller = controller;
    experimentLazy = overridingExperimentLazy;
  }

  /**
   * Returns null if nothing has been built yet and the injector is null. On the first call with a
   * non-null injector it enters the scope set's singleton scope and then the injector's singleton
   * scope, exiting them in reverse order in finally blocks so a throwing constructor still leaves
   * both exited.
   */
  public static AutoQECacheForRecyclerViewConversionModule getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (AutoQECacheForRecyclerViewConversionModule.class) {
        if (instance == null && injector != null) {
          final ScopeSet scopeSet = ScopeSet.get();
          final byte wasEntered = scopeSet.enterSingletonScope();
          try {
              final InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                instance = createInstance(injector.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(injectorThreadStack);
              }
            
          } finally {
            scopeSet.exitScope(wasEntered);
          }
        }
      }
    }
    return instance;
  }

  public final void clearConfig() {
    config = null;
  }
}
