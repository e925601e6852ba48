/*
 * Reads the boolean under the key "enable" into an immutable
 * ForegroundPlacePickerFetchExperiment$Config that holds no reference back to the experiment. One
 * shared experiment object is created lazily by getInstance inside the injector's singleton scope,
 * and getLazy returns a ForegroundPlacePickerFetchExperimentProvider instead of building it at
 * once.
 */
package com.facebook.places.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ForegroundPlacePickerFetchExperiment implements QuickExperiment<ForegroundPlacePickerFetchExperiment$Config> {
  /**
   * Set only inside getInstance under the class lock, and null until a call supplies an injector.
   */
  private static ForegroundPlacePickerFetchExperiment instance;
  public ForegroundPlacePickerFetchExperiment$Config createConfig(QuickExperimentParameters parameters) {
    // False is passed to getBoolean as the default argument.
    boolean enabled = parameters.getBoolean("enable", false);
    return new ForegroundPlacePickerFetchExperiment$Config(enabled);
  }

  @Inject
  ForegroundPlacePickerFetchExperiment() {
  }

  private static ForegroundPlacePickerFetchExperiment createInstance(InjectorLike injectorLike) {
    return new ForegroundPlacePickerFetchExperiment();
  }

  // Creates the singleton on first use inside the injector's singleton scope.
  public static ForegroundPlacePickerFetchExperiment getInstance(@Nullable InjectorLike injectorLike) {
    synchronized (ForegroundPlacePickerFetchExperiment.class) {
      // A null injector with no existing instance skips creation, so null is returned.
      if (instance == null && injectorLike != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The ScopeSet state is saved before entering the singleton scope so the outer finally can
        // restore it whether or not creation throws.
        byte state = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            // Built with the application injector, which createInstance ignores.
            instance = createInstance(injectorLike.getApplicationInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(state);
        }
      }
    }
    return instance;
  }

  /**
   * Each call builds a new config through createConfig and returns it as Object.
   */
  public Object getConfig(QuickExperimentParameters parameters) {
    return createConfig(parameters);
  }

  public static Lazy<ForegroundPlacePickerFetchExperiment> getLazy(InjectorLike injectorLike) {
    Lazy<ForegroundPlacePickerFetchExperiment> lazy;
    lazy = new ForegroundPlacePickerFetchExperimentProvider(injectorLike, true);
    return lazy;
  }
}
