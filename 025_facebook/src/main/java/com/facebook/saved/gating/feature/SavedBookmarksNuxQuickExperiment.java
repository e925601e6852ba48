/*
 * Supplies the Saved Bookmarks NUX experiment: a process-wide singleton whose getConfig turns
 * experiment parameters into a Config carrying the minimum duration. getInstance creates the
 * single instance under double-checked locking while the injector's singleton scope is entered,
 * then returns that same object on later calls.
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

/**
 * Quick experiment for the Saved Bookmarks NUX.
 */
@Singleton
public class SavedBookmarksNuxQuickExperiment implements QuickExperiment<SavedBookmarksNuxQuickExperiment.Config> {

  /**
   * Volatile so a thread that skips the lock in getInstance still sees a fully constructed
   * instance.
   */
  private static volatile SavedBookmarksNuxQuickExperiment instance;

  /**
   * minimumDuration - the minimum duration needed before the NUX is shown.
   */
  public static class Config {
    private int mMinimumDuration;

    /* package */ Config(int minimumDuration) {
      mMinimumDuration = minimumDuration;
    }

    public int getMinimumDuration() {
      return mMinimumDuration;
    }
  }

  private static SavedBookmarksNuxQuickExperiment createInstance() {
    return new SavedBookmarksNuxQuickExperiment();
  }

  // Lazily creates the singleton inside the injector's singleton scope.
  public static SavedBookmarksNuxQuickExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (SavedBookmarksNuxQuickExperiment.class) {
        // With a null injector and no instance yet, nothing is created and getInstance returns
        // null.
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
              // Scopes are exited in reverse order of entry, the SingletonScope first and the
              // ScopeSet last, each in a finally block so an exception during creation still
              // restores them.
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

  @Inject
  public SavedBookmarksNuxQuickExperiment() {
  }

  /**
   * Returns the Config typed as Object; callers must cast it to Config to read the duration.
   */
  public final Object getConfig(
      QuickExperimentParameters param) {
    return buildConfig(param);
  }

  private static SavedBookmarksNuxQuickExperiment.Config buildConfig(QuickExperimentParameters params) {
    // A missing minimum_duration parameter gives 0.
    return new SavedBookmarksNuxQuickExperiment.Config(
        params.getInt("minimum_duration", 0));
  }
}
