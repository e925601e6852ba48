/*
 * Reads the boolean under "stop_implicit" into an immutable NoImplicitLocationExperiment$Config
 * that holds no reference back to the experiment. One shared experiment object is built lazily by
 * getInstance under the class lock and inside the injector's singleton scope, and getLazy returns
 * a NoImplicitLocationExperimentProvider in place of an immediate instance.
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
public class NoImplicitLocationExperiment implements QuickExperiment<NoImplicitLocationExperiment$Config> {
  /**
   * Assigned only in getInstance while the class lock is held, and null until an injector is
   * supplied.
   */
  private static NoImplicitLocationExperiment instance;
  public NoImplicitLocationExperiment$Config createConfig(QuickExperimentParameters parameters) {
    // False is passed to getBoolean as the default argument.
    boolean stopImplicit = parameters.getBoolean("stop_implicit", false);
    return new NoImplicitLocationExperiment$Config(stopImplicit);
  }

  @Inject
  public NoImplicitLocationExperiment() {
  }

  private static NoImplicitLocationExperiment createInstance(InjectorLike injectorLike) {
    return new NoImplicitLocationExperiment();
  }

  // Creates the singleton on first use inside the injector's singleton scope.
  public static NoImplicitLocationExperiment getInstance(@Nullable InjectorLike injectorLike) {
    synchronized (NoImplicitLocationExperiment.class) {
      // Creation runs once: later calls return the stored object, and a null injector with nothing
      // stored returns null.
      if (instance == null && injectorLike != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte state = scopeSet.getScope();
        try {
          SingletonScope singletonScope = (SingletonScope) injectorLike.getInstance(SingletonScope.class);
          // The scopes are unwound in reverse order, with the singleton scope in the inner finally
          // and the saved ScopeSet state in the outer one.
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
   * Returns a fresh config from createConfig on each call, typed as Object.
   */
  public Object getConfig(QuickExperimentParameters parameters) {
    return createConfig(parameters);
  }

  public static Lazy<NoImplicitLocationExperiment> getLazy(InjectorLike injectorLike) {
    Lazy<NoImplicitLocationExperiment> lazy;
    lazy = new NoImplicitLocationExperimentProvider(injectorLike, true);
    return lazy;
  }
}
