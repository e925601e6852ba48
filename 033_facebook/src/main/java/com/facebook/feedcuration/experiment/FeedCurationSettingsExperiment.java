/*
 * Reads three feature flags from quick-experiment parameters into an immutable Config: whether
 * feed curation appears on the settings page, on the NUX page, and the unfollow NUX flag.
 * getInstance lazily builds one shared instance inside the injector's singleton scope, under a
 * class lock so that every caller sees the same object.
 */
package com.facebook.feedcuration.experiment;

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

@Singleton
public class FeedCurationSettingsExperiment implements QuickExperiment<FeedCurationSettingsExperiment.Config> {

  @Immutable
  public static class Config {
    public final boolean inSettingsPage;
    public final boolean inNuxPage;
    /** Whether unfollowing from a story's menu closes the feed settings NUX. */
    public final boolean unfollowNuxEnabled;

    public Config(boolean inSettingsPage, boolean inNuxPage, boolean unfollowNuxEnabled) {
      this.inSettingsPage = inSettingsPage;
      this.inNuxPage = inNuxPage;
      this.unfollowNuxEnabled = unfollowNuxEnabled;
    }
  }

  private static FeedCurationSettingsExperiment instance;

  private static FeedCurationSettingsExperiment createInstance(InjectorLike injector) {
    return new FeedCurationSettingsExperiment();
  }

  @Inject
  public FeedCurationSettingsExperiment() {
  }

  public static FeedCurationSettingsExperiment getInstance(@Nullable InjectorLike injector) {
    // Locking on the class makes the null check and the creation one atomic step across threads.
    synchronized (FeedCurationSettingsExperiment.class) {
      // A null injector skips creation, so null comes back until some caller passes an injector.
      if (instance == null && injector != null) {
        @SuppressWarnings("rawtypes")
        ScopeSet scopeSet = ScopeSet.get();
        
        byte oldScopes = scopeSet.getScope();
        try {
          SingletonScope injectionScope =
              injector.getInstance(SingletonScope.class);
          // enterScope returns the previous injector stack, which exitScope restores in the
          // finally block, so a failing constructor still leaves the thread's scope as it was.
          InjectorThreadStack oldInjector = injectionScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            injectionScope.exitScope(oldInjector);
          }
        } finally {
          scopeSet.exitScope(oldScopes);
        }
      }
      return instance;
    }
  }

  @Override
  public Config getConfig(QuickExperimentParameters quickExperimentParameters) {
    // The flags default to off when the parameters are absent.
    return new Config(
        quickExperimentParameters.getBoolean("fb4a_settings", false),
        quickExperimentParameters.getBoolean("fb4a_settings_nux", false),
        quickExperimentParameters.getBoolean("fb4a_settings_unfollow_nux", false));
  }
}
