/*
 * Builds an immutable CityHintQE$Config from experiment parameters, holding one boolean read from
 * the key "enabled", and keeps one shared experiment object. getInstance creates that object
 * lazily under the class lock, and getLazy returns a CityHintQEProvider for lookup through the
 * injector.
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
public class CityHintQE implements QuickExperiment<CityHintQE$Config> {
  /**
   * Assigned only inside getInstance while the class lock is held, and stays null until a call
   * passes a non-null injector.
   */
  private static CityHintQE instance;
  public CityHintQE$Config createConfig(QuickExperimentParameters parameters) {
    // False is passed to getBoolean as the default argument.
    boolean enabled = parameters.getBoolean("enabled", false);
    return new CityHintQE$Config(enabled);
  }

  @Inject
  public CityHintQE() {
  }

  private static CityHintQE createInstance(InjectorLike injectorLike) {
    return new CityHintQE();
  }

  // Creates the singleton on first use inside the injector's singleton scope.
  public static CityHintQE getInstance(@Nullable InjectorLike injectorLike) {
    synchronized (CityHintQE.class) {
      // If no instance exists yet and the injector is null, creation is skipped and the method
      // returns null.
      if (instance == null && injectorLike != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The current scope state is saved first so that the outer finally can restore it after
        // the singleton scope has been left, even if creation throws.
        byte state = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            // Creation is handed the application injector rather than the one passed in, though
            // createInstance does not use its argument.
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
   * Returns the same config as createConfig, typed as Object, and builds a new one on every call.
   */
  public Object getConfig(QuickExperimentParameters parameters) {
    return createConfig(parameters);
  }

  public static Lazy<CityHintQE> getLazy(InjectorLike injectorLike) {
    Lazy<CityHintQE> lazy;
    lazy = new CityHintQEProvider(injectorLike, true);
    return lazy;
  }
}
