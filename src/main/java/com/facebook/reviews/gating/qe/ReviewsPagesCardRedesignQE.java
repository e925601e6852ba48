/*
 * Exposes the card redesign experiment as a QuickExperiment whose config is one boolean read from
 * the "redesign_enabled" parameter, false when absent. getInstance lazily creates the shared
 * instance under the class lock within the injector's singleton scope; getConfig delegates to
 * parseConfig, so each call builds a new config.
 */
package com.facebook.reviews.gating.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The reviews card on pages refresh experiment. One instance is cached in a static field.
 */
@Singleton
public class ReviewsPagesCardRedesignQE implements QuickExperiment<ReviewsPagesCardRedesignQE$Config> {
  private static ReviewsPagesCardRedesignQE instance;

  private static ReviewsPagesCardRedesignQE create(InjectorLike injector) {
    return new ReviewsPagesCardRedesignQE();
  }

  @Inject
  public ReviewsPagesCardRedesignQE() {
  }

  public ReviewsPagesCardRedesignQE$Config parseConfig(QuickExperimentParameters params) {
    return new ReviewsPagesCardRedesignQE$Config(params.getBoolean("redesign_enabled", false));
  }

  public ReviewsPagesCardRedesignQE$Config getConfig(QuickExperimentParameters params) {
    return parseConfig(params);
  }

  public static ReviewsPagesCardRedesignQE getInstance(@Nullable InjectorLike injector) {
    // Holding the class lock keeps two threads from both creating an instance.
    synchronized (ReviewsPagesCardRedesignQE.class) {
      // A null injector before the first creation yields null; after it, the injector is not
      // consulted.
      if (instance == null && injector != null) {
        ScopeSet previouslyEnteredScopes = ScopeSet.get();
        byte scopeSetType = previouslyEnteredScopes.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            // The singleton scope is exited before the saved scope set is restored, mirroring
            // entry order, and both happen even when creation throws.
            instance = create(injector.getInjector());
          } finally {
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          previouslyEnteredScopes.exitScope(scopeSetType);
        }
      }
    }
    return instance;
  }
}
