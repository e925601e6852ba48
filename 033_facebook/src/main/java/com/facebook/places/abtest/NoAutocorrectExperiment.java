/*
 * Reads the boolean under "should_disable" into an immutable NoAutocorrectExperiment$Config that
 * also references this experiment. getInstance builds a single shared object under the class lock
 * inside the singleton scope, and getLazy returns a NoAutocorrectExperimentProvider that defers
 * the lookup.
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
public class NoAutocorrectExperiment implements QuickExperiment<NoAutocorrectExperiment$Config> {
  /**
   * Written only in getInstance while the class lock is held, and null until an injector is
   * supplied.
   */
  private static NoAutocorrectExperiment instance;
  public NoAutocorrectExperiment$Config createConfig(QuickExperimentParameters parameters) {
    // False is passed to getBoolean as the default argument.
    boolean shouldDisable = parameters.getBoolean("should_disable", false);
    return new NoAutocorrectExperiment$Config(this, shouldDisable);
  }

  @Inject
  NoAutocorrectExperiment() {
  }

  private static NoAutocorrectExperiment createInstance(InjectorLike injectorLike) {
    return new NoAutocorrectExperiment();
  }

  // Creates the singleton on first use inside the injector's singleton scope.
  public static NoAutocorrectExperiment getInstance(@Nullable InjectorLike injectorLike) {
    synchronized (NoAutocorrectExperiment.class) {
      // With a null injector and no instance yet, nothing is created and null is returned.
      if (instance == null && injectorLike != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte state = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
          // The singleton scope is exited in the inner finally before the saved ScopeSet state is
          // restored in the outer one, reversing the order of entry.
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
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
   * Delegates to createConfig, so every call yields a fresh config typed as Object.
   */
  public Object getConfig(QuickExperimentParameters parameters) {
    return createConfig(parameters);
  }

  public static Lazy<NoAutocorrectExperiment> getLazy(InjectorLike injectorLike) {
    Lazy<NoAutocorrectExperiment> lazy;
    lazy = new NoAutocorrectExperimentProvider(injectorLike, true);
    return lazy;
  }
}
