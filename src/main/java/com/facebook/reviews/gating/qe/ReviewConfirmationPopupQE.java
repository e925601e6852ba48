/*
 * Turns the experiment's parameters into a Config holding one popup flag, and hands out a single
 * lazily built instance. getInstance builds it under the class lock while the injector's singleton
 * scope is entered, so anything the construction asks the injector for is resolved in that scope;
 * getConfig just parses afresh on each call.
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
 * The review confirmation popup experiment. One instance is cached in a static field.
 */
@Singleton
public class ReviewConfirmationPopupQE implements QuickExperiment<ReviewConfirmationPopupQE$Config> {
  private static ReviewConfirmationPopupQE instance;

  private static ReviewConfirmationPopupQE create(InjectorLike injector) {
    return new ReviewConfirmationPopupQE();
  }

  @Inject
  public ReviewConfirmationPopupQE() {
  }

  /**
   * A missing "show_popup" parameter yields false. Each call returns a new Config.
   */
  public ReviewConfirmationPopupQE$Config parseConfig(QuickExperimentParameters params) {
    return new ReviewConfirmationPopupQE$Config(params.getBoolean("show_popup", false));
  }

  public ReviewConfirmationPopupQE$Config getConfig(QuickExperimentParameters params) {
    return parseConfig(params);
  }

  public static ReviewConfirmationPopupQE getInstance(@Nullable InjectorLike injector) {
    synchronized (ReviewConfirmationPopupQE.class) {
      // With a null injector nothing is built, so a call made before the first one with a non-null
      // injector returns null.
      if (instance == null && injector != null) {
        ScopeSet previouslyEnteredScopes = ScopeSet.get();
        byte scopeSetType = previouslyEnteredScopes.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            instance = create(injector.getInjector());
          } finally {
            // Scopes unwind in reverse order of entry: the singleton scope exits before the
            // thread's earlier scope set is restored, and both happen even when construction
            // throws.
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
