/*
 * Quick experiment with one boolean flag, "redesign_enabled", which defaults to false when absent
 * and is parsed into a new Config on each call. getInstance creates a single shared instance
 * lazily, under a class lock and within the injector's singleton scope, and reuses it after that.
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

@Singleton
public class ReviewStoryRedesignQE implements QuickExperiment<ReviewStoryRedesignQE$Config> {
  private static ReviewStoryRedesignQE instance;

  private static ReviewStoryRedesignQE create(InjectorLike injector) {
    return new ReviewStoryRedesignQE();
  }

  @Inject
  public ReviewStoryRedesignQE() {
  }

  public ReviewStoryRedesignQE$Config parseConfig(QuickExperimentParameters params) {
    return new ReviewStoryRedesignQE$Config(params.getBoolean("redesign_enabled", false));
  }

  /**
   * Gives the same result as parseConfig, and each call allocates a new Config.
   */
  public ReviewStoryRedesignQE$Config getConfig(QuickExperimentParameters params) {
    return parseConfig(params);
  }

  public static ReviewStoryRedesignQE getInstance(@Nullable InjectorLike injector) {
    synchronized (ReviewStoryRedesignQE.class) {
      // Once the instance is built, later calls skip this block and ignore their injector
      // argument, even a different injector.
      if (instance == null && injector != null) {
          // Build the singleton inside the singleton scope, restoring the previous scopes afterwards.
          ScopeSet $previouslyEnteredScopes = ScopeSet.get();
          byte $scopeSetType = $previouslyEnteredScopes.getScope();
          try {
              SingletonScope $singletonScope = injector.getInstance(SingletonScope.class);
              InjectorThreadStack $injectorThreadStack = $singletonScope.enterScope();
              try {
                  // create ignores its injector and calls the no-argument constructor, so no
                  // dependencies are pulled in.
                  instance = create(injector.getInjector());
              } finally {
                  $singletonScope.exitScope($injectorThreadStack);
              }
          } finally {
              $previouslyEnteredScopes.exitScope($scopeSetType);
          }
      }
    }
    // This is null if every call so far passed a null injector.
    return instance;
  }
}
