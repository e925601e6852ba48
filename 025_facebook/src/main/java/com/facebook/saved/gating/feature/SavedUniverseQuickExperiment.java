/*
 * Supplies the experiment registered under the name save: a singleton whose getConfig reads the
 * minimum gap duration into a Config. getInstance creates the instance once under a lock while the
 * injector's singleton scope is active and returns that same instance on every later call.
 */
package com.facebook.saved.gating.feature;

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
public class SavedUniverseQuickExperiment implements QuickExperiment<SavedUniverseQuickExperiment.Config> {

  /**
   * Volatile so the unlocked null check in getInstance sees the instance only after it is fully
   * constructed.
   */
  private static volatile SavedUniverseQuickExperiment instance;

  public static class Config {

    private int mMinimumGapDuration;

    /* package */ Config (int minimumGapDuration) {
      mMinimumGapDuration = minimumGapDuration;
    }

    public int getMinimumGapDuration() {
      return mMinimumGapDuration;
    }
  }

  @Inject
  public SavedUniverseQuickExperiment() {
  }

  private static SavedUniverseQuickExperiment createInstance() {
    return new SavedUniverseQuickExperiment();
  }

  // Lazily creates the singleton inside the injector's singleton scope.
  public static SavedUniverseQuickExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (SavedUniverseQuickExperiment.class) {
        // Skipped when the injector is null, which makes getInstance return null.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack threadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getApplicationInjector();
              instance = createInstance();
            } finally {
              // Each scope is left in a finally block, innermost first, so a failed creation does
              // not leave the thread in singleton scope.
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return instance;
  }

  /**
   * Builds a new Config on every call and returns it as Object.
   */
  public final Object getConfig(QuickExperimentParameters param) {
    return buildConfig(param);
  }

  private static SavedUniverseQuickExperiment.Config buildConfig(QuickExperimentParameters params) {
    // When minimum_gap_duration is absent the default is 60*60*24, which evaluates to 86400.
    return new SavedUniverseQuickExperiment.Config(params.getInt("minimum_gap_duration", 60*60*24));
  }
}
