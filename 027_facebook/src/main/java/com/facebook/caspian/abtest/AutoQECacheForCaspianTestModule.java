/*
 * Holds a process-wide cache for the chevron bottomsheet experiment that is built once through the
 * injector and then reused. getInstance creates the single instance under a class lock inside
 * singleton scope and hands the application injector to create. create fetches the experiment
 * controller and a lazy handle to the experiment, and the constructor only stores them.
 * clearConfig resets the cached config field to null.
 */
package com.facebook.caspian.abtest;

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
public class AutoQECacheForCaspianTestModule implements AutoQECache {
  /**
   * Written once under the class lock. It is volatile so that the unlocked null check in
   * getInstance sees a fully published instance on other threads.
   */
  private static volatile AutoQECacheForCaspianTestModule INSTANCE;

  private final QuickExperimentController mqeController;
  
  /**
   * Volatile so that the null written by clearConfig is seen by other threads without locking.
   */
  private volatile GeneratedCaspianChevronBottomsheetQuickExperiment$Config generatedCaspianChevronBottomsheetConfig;

  /**
   * Lazy handle, so the experiment object is resolved only when get is called on it, not when this
   * cache is built.
   */
  private Lazy<GeneratedCaspianChevronBottomsheetQuickExperiment> generatedCaspianChevronBottomsheetQeLazy;

  public static AutoQECacheForCaspianTestModule getInstance(@Nullable final InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (AutoQECacheForCaspianTestModule.class) {
        // The second check inside the lock stops two racing threads from both creating an
        // instance. A null injector leaves INSTANCE null, and the method then returns null.
        if (INSTANCE == null && injector != null) {
          final ScopeSet $previous = ScopeSet.get();
          final byte $scopesEntered = $previous.enterSingletonScope();
          try {
            SingletonScope scope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack $scopedObjectsStack = scope.enterScope();
            try {
              AutoQECacheForCaspianTestModule _UL_INSTANCE;
              // Built from the application injector, so its dependencies come from
              // application-level bindings rather than the caller's injector.
              _UL_INSTANCE = create(injector.getApplicationInjector());
              INSTANCE = _UL_INSTANCE;
            } finally {
              // The scopes are exited in the reverse order of entry, even if create throws.
              SingletonScope.exitScope($scopedObjectsStack);
            }
          } finally {
            $previous.exitScope($scopesEntered);
          }
        }
      }
    }
    return INSTANCE;
  }

  private static AutoQECacheForCaspianTestModule create(final InjectorLike injectorLike) {
    return new AutoQECacheForCaspianTestModule(
        (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike),
        GeneratedCaspianChevronBottomsheetQuickExperiment.getLazyInstance(injectorLike)
    );
  }

  @Inject
  public AutoQECacheForCaspianTestModule(QuickExperimentController mqeController,
                              Lazy<GeneratedCaspianChevronBottomsheetQuickExperiment> generatedCaspianChevronBottomsheetQeLazy) {
    this.mqeController = mqeController;

    this.generatedCaspianChevronBottomsheetQeLazy = generatedCaspianChevronBottomsheetQeLazy;
  }

  @Override
  public void clearConfig() {
    generatedCaspianChevronBottomsheetConfig = null;
  }

}
