/*
 * Turns the experiment's parameters into an immutable Config holding one boolean. One process-wide
 * instance lives in a static field. It is created lazily under the class lock, inside both the
 * ScopeSet singleton scope and the injector's SingletonScope.
 */
package com.facebook.feed.data.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the feed handles a loaded result in a later main-thread step instead of at once.
 */
@Singleton
public class FeedLoadPostProcessBackgroundExperiment
    implements QuickExperiment<FeedLoadPostProcessBackgroundExperiment.Config> {
  /**
   * Null until the first getInstance call with a non-null injector, then shared by every caller.
   */
  private static FeedLoadPostProcessBackgroundExperiment instance;

  @Immutable
  public static class Config {
    private final boolean enabled;

    Config(boolean enabled) {
      this.enabled = enabled;
    }

    public boolean isEnabled() {
      return enabled;
    }
  }

  @Inject
  public FeedLoadPostProcessBackgroundExperiment() {
  }

  @Override
  public Config getConfig(QuickExperimentParameters quickExperimentParameters) {
    // Parameters without is_enabled give a disabled config.
    return new Config(quickExperimentParameters.getBoolean("is_enabled", false));
  }

  /**
   * Created once, inside the singleton scope, from the application injector. Returns null if no
   * instance exists yet and the injector is null.
   */
  public static FeedLoadPostProcessBackgroundExperiment getInstance(
      @Nullable InjectorLike injectorLike) {
    synchronized (FeedLoadPostProcessBackgroundExperiment.class) {
      // Once built, the instance is returned even for a null injector, and later injectors are
      // ignored.
      if (instance == null && injectorLike != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope =
              injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = new FeedLoadPostProcessBackgroundExperiment();
          } finally {
            // The inner scope is exited first and the outer one after, so both unwind even if
            // construction throws.
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }
}
