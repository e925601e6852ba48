/*
 * Supplies the interest targeting setting for boosted posts. get hands out one shared instance,
 * created on the first call that has an injector. getConfig turns the experiment parameters into a
 * Config whose interestTargetingEnabled comes from the "interest_targeting_enabled" parameter.
 */
package com.facebook.pages.promotion.gating.qe;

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
 * The promotion targeting experiment: its one flag says whether a boosted post may target interests.
 */
@Singleton
public class PromotionTargetingQuickExperiment implements QuickExperiment<PromotionTargetingQuickExperiment$Config> {
  private static PromotionTargetingQuickExperiment instance;

  @Inject
  public PromotionTargetingQuickExperiment() {
  }

  /**
   * Locks the class so concurrent first calls create only one instance, and returns null while no
   * instance exists and the injector is null. Both scopes are exited in finally blocks, in reverse
   * order, even if construction throws.
   */
  public static PromotionTargetingQuickExperiment get(@Nullable InjectorLike injector) {
    synchronized (PromotionTargetingQuickExperiment.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte enterScopes = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack enter = singletonScope.enterScope();
          try {
            instance = new PromotionTargetingQuickExperiment();
          } finally {
            singletonScope.exitScope(enter);
          }
        } finally {
          scopeSet.exitScope(enterScopes);
        }
      }
    }
    return instance;
  }

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    // A missing "interest_targeting_enabled" parameter reads as false, so interest targeting is
    // off by default.
    return new PromotionTargetingQuickExperiment$Config(parameters.getBoolean("interest_targeting_enabled", false));
  }
}
