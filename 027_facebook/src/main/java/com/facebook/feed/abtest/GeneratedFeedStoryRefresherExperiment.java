/*
 * Holds one quick experiment as a process-wide singleton and turns each set of
 * QuickExperimentParameters into a new $Config object through getConfig. getInstance builds the
 * object once under a class lock, inside both the ScopeSet singleton scope and the injector's
 * SingletonScope. getLazy wraps the injector in a provider that defers that lookup until it is
 * asked for.
 */
package com.facebook.feed.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GeneratedFeedStoryRefresherExperiment implements QuickExperiment<GeneratedFeedStoryRefresherExperiment$Config> {

  /**
   * Read outside the lock, so volatile is what lets the unlocked check in getInstance see a fully
   * built object. It stays null until a call passes a non-null injector.
   */
  private static volatile GeneratedFeedStoryRefresherExperiment instance = null;

  public final GeneratedFeedStoryRefresherExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return createConfig(parameters);
  }

  @Inject
  public GeneratedFeedStoryRefresherExperiment() {
  }

  private static GeneratedFeedStoryRefresherExperiment create() {
    return new GeneratedFeedStoryRefresherExperiment();
  }

  private static GeneratedFeedStoryRefresherExperiment$Config createConfig(QuickExperimentParameters parameters) {
    return new GeneratedFeedStoryRefresherExperiment$Config(parameters, (byte) 0);
  }

  public final String getName() {
    return "fb4a_feed_story_refresher";
  }

  public static GeneratedFeedStoryRefresherExperiment getInstance(@Nullable InjectorLike injector) {
    // Once the field is set, every call returns it here without locking. With no instance yet, a
    // null injector skips creation below and the method returns null.
    if (instance == null) {
      synchronized (GeneratedFeedStoryRefresherExperiment .class) {
        // Check again in case we just entered the synchronized block
        if (instance == null && injector != null) {
          // Remember the current scope so it can be restored afterwards.
          ScopeSet scopeSet = ScopeSet.get();
          byte previous = scopeSet.enterSingletonScope();
          try {
            // Create the instance inside the singleton scope.
            InjectorThreadStack entry = (injector.getInstance(
                SingletonScope.class)).enterScope();
            try {
              injector.getApplicationInjector();
              instance = create();
            } finally {
              // Each scope is left in reverse order of entry even if create throws, and instance
              // then stays null so a later call tries again.
              SingletonScope.exitScope(entry);
            }
          } finally {
            scopeSet.exitScope(previous);
          }
        }
      }
    }

    return instance;
  }

  public static Lazy<GeneratedFeedStoryRefresherExperiment> getLazy(
      final InjectorLike injector) {
    return new Provider_GeneratedFeedStoryRefresherExperiment__com_facebook_feed_abtest_GeneratedFeedStoryRefresherExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
