/*
 * Builds an immutable FirstTimeUserExperiment$Config from the boolean under "enable", passing in
 * this experiment as its back-reference. getInstance lazily creates one shared object inside the
 * injector's singleton scope while holding the class lock, and getLazy returns a
 * FirstTimeUserExperimentProvider for deferred access.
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
public class FirstTimeUserExperiment implements QuickExperiment<FirstTimeUserExperiment$Config> {
  /**
   * Set only inside getInstance under the class lock, and null until a non-null injector is
   * passed.
   */
  private static FirstTimeUserExperiment instance;
  public FirstTimeUserExperiment$Config createConfig(QuickExperimentParameters parameters) {
    // False is passed to getBoolean as the default argument.
    boolean enabled = parameters.getBoolean("enable", false);
    return new FirstTimeUserExperiment$Config(this, enabled);
  }

  @Inject
  public FirstTimeUserExperiment() {
  }

  private static FirstTimeUserExperiment createInstance(InjectorLike injectorLike) {
    return new FirstTimeUserExperiment();
  }

  // Creates the singleton on first use inside the injector's singleton scope.
  public static FirstTimeUserExperiment getInstance(@Nullable InjectorLike injectorLike) {
    synchronized (FirstTimeUserExperiment.class) {
      // An existing instance is returned as is, and a null injector before creation makes the
      // method return null.
      if (instance == null && injectorLike != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The ScopeSet state is captured first so the outer finally can restore it after the
        // singleton scope has exited, whether creation succeeds or throws.
        byte state = scopeSet.getScope();
        try {
          SingletonScope singletonScope = (SingletonScope) injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            // The application injector is passed on, though createInstance ignores it.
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
   * Builds a new config through createConfig on every call and returns it typed as Object.
   */
  public Object getConfig(QuickExperimentParameters parameters) {
    return createConfig(parameters);
  }

  public static Lazy<FirstTimeUserExperiment> getLazy(InjectorLike injectorLike) {
    Lazy<FirstTimeUserExperiment> lazy;
    lazy = new FirstTimeUserExperimentProvider(injectorLike, true);
    return lazy;
  }
}
