/*
 * Exposes the auto-scroll experiment as a QuickExperiment whose config holds one boolean read from
 * the experiment parameters. getInstance builds the shared instance lazily under the class lock,
 * inside the injector's singleton scope, and getConfig simply delegates to parseConfig.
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
 * The reviews netego unit auto scroll experiment. One instance is cached in a static field.
 */
@Singleton
public class ReviewsNetegoUnitAutoScrollQE implements QuickExperiment<ReviewsNetegoUnitAutoScrollQE$Config> {
  private static ReviewsNetegoUnitAutoScrollQE instance;

  private static ReviewsNetegoUnitAutoScrollQE create(InjectorLike injector) {
    return new ReviewsNetegoUnitAutoScrollQE();
  }

  @Inject
  public ReviewsNetegoUnitAutoScrollQE() {
  }

  /**
   * A missing "autoscroll_enabled" parameter yields false. Each call returns a new Config.
   */
  public ReviewsNetegoUnitAutoScrollQE$Config parseConfig(QuickExperimentParameters params) {
    return new ReviewsNetegoUnitAutoScrollQE$Config(params.getBoolean("autoscroll_enabled", false));
  }

  public ReviewsNetegoUnitAutoScrollQE$Config getConfig(QuickExperimentParameters params) {
    return parseConfig(params);
  }

  public static ReviewsNetegoUnitAutoScrollQE getInstance(@Nullable InjectorLike injector) {
    // The class lock makes concurrent first calls create just one instance.
    synchronized (ReviewsNetegoUnitAutoScrollQE.class) {
      // With no instance yet and a null injector, null is returned; once set, the cached instance
      // is returned whatever injector is passed.
      if (instance == null && injector != null) {
        ScopeSet previouslyEnteredScopes = ScopeSet.get();
        byte scopeSetType = previouslyEnteredScopes.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            // The nested finally blocks exit the singleton scope, then restore the scope set saved
            // before entry, in reverse order of entry, even if creation throws.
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
