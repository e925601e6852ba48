/*
 * Supplies the low-fan-count hint setting. getInstance hands out one shared instance, created on
 * the first call that has an injector. getConfig turns the experiment parameters into a Config
 * whose public enabled flag comes from the "enabled" parameter.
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
 * The low-fan-count experiment: its one flag says whether the hint shows.
 */
@Singleton
public class LowFanCountQuickExperiment implements QuickExperiment<LowFanCountQuickExperiment$Config> {
  private static LowFanCountQuickExperiment instance;

  @Inject
  public LowFanCountQuickExperiment() {
  }

  /**
   * Locks the class so concurrent first calls create only one instance, and returns null while no
   * instance exists and the injector is null. Both scopes are exited in finally blocks, in reverse
   * order, even if construction throws.
   */
  public static LowFanCountQuickExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (LowFanCountQuickExperiment.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte enterScopes = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack enter = singletonScope.enterScope();
          try {
            instance = new LowFanCountQuickExperiment();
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
    // A missing "enabled" parameter reads as false, so Config.enabled is false by default.
    return new LowFanCountQuickExperiment$Config(parameters.getBoolean("enabled", false));
  }
}
