/*
 * Builds an immutable ComposerPrefetchExperiment$Config carrying this experiment and the boolean
 * under "should_enable", and keeps one shared experiment object. getInstance creates that object
 * on the first call that has an injector, and getLazy defers the lookup through a
 * ComposerPrefetchExperimentProvider.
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
public class ComposerPrefetchExperiment implements QuickExperiment<ComposerPrefetchExperiment$Config> {
  /**
   * Written only inside getInstance under the class lock, and null until a non-null injector has
   * been seen.
   */
  private static ComposerPrefetchExperiment instance;
  public ComposerPrefetchExperiment$Config createConfig(QuickExperimentParameters parameters) {
    // The config keeps a reference to whichever experiment object builds it, and false is passed
    // to getBoolean as the default.
    return new ComposerPrefetchExperiment$Config(this, parameters.getBoolean("should_enable", false));
  }

  @Inject
  ComposerPrefetchExperiment() {
  }

  private static ComposerPrefetchExperiment createInstance(InjectorLike injectorLike) {
    return new ComposerPrefetchExperiment();
  }

  // Creates the singleton on first use inside the injector's singleton scope.
  public static ComposerPrefetchExperiment getInstance(@Nullable InjectorLike injectorLike) {
    synchronized (ComposerPrefetchExperiment.class) {
      // When the injector is null and nothing has been created yet, the null field is returned
      // unchanged.
      if (instance == null && injectorLike != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte state = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
          // Scopes are left in the reverse of the order they were entered: the singleton scope in
          // the inner finally, then the saved ScopeSet state in the outer one.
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
   * Delegates to createConfig, so each call yields a fresh config typed as Object.
   */
  public Object getConfig(QuickExperimentParameters parameters) {
    return createConfig(parameters);
  }

  public static Lazy<ComposerPrefetchExperiment> getLazy(InjectorLike injectorLike) {
    Lazy<ComposerPrefetchExperiment> lazy;
    lazy = new ComposerPrefetchExperimentProvider(injectorLike, true);
    return lazy;
  }
}
