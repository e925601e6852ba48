/*
 * Turns the experiment's parameters into a Config of four flags (the filter button and three
 * filter choices) and hands out a single lazily built instance. getInstance builds it under the
 * class lock inside the injector's singleton scope; getConfig delegates to parseConfig, so each
 * call reads the parameters again.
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
 * The reviews list redesign experiment. One instance is cached in a static field.
 */
@Singleton
public class ReviewsListRedesignQE implements QuickExperiment<ReviewsListRedesignQE$Config> {
  private static ReviewsListRedesignQE instance;

  private static ReviewsListRedesignQE create(InjectorLike injector) {
    return new ReviewsListRedesignQE();
  }

  @Inject
  public ReviewsListRedesignQE() {
  }

  /**
   * A missing "show_filter_button" and "show_star_rating_filter" and "show_most_recent_filter" and "show_most_helpful_filter" parameter yields false. Each call returns a new Config.
   */
  public ReviewsListRedesignQE$Config parseConfig(QuickExperimentParameters params) {
    // Arguments follow the Config constructor's order: button, star rating, most recent, most
    // helpful; swapping two keys here would silently swap the flags.
    return new ReviewsListRedesignQE$Config(params.getBoolean("show_filter_button", false), params.getBoolean("show_star_rating_filter", false), params.getBoolean("show_most_recent_filter", false), params.getBoolean("show_most_helpful_filter", false));
  }

  public ReviewsListRedesignQE$Config getConfig(QuickExperimentParameters params) {
    return parseConfig(params);
  }

  public static ReviewsListRedesignQE getInstance(@Nullable InjectorLike injector) {
    synchronized (ReviewsListRedesignQE.class) {
      // A null injector skips creation, so before the first call with a non-null injector the
      // result is null.
      if (instance == null && injector != null) {
        // The current scope set type is saved before entering, so the finally blocks can unwind
        // both scopes in reverse order even if construction throws.
        ScopeSet previouslyEnteredScopes = ScopeSet.get();
        byte scopeSetType = previouslyEnteredScopes.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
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
