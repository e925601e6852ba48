/*
 * Represents one quick experiment, named by a constant string, whose single shared object is
 * created on first request and reused afterwards. getInstance does the lazy creation with
 * double-checked locking while two scopes are held open. getConfig pairs the object with per-call
 * parameters by wrapping them in a new $Config. getLazy gives dependents a handle that resolves
 * the object only when used.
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
public class GeneratedNewsfeedPrefetchQuickExperiment implements QuickExperiment<GeneratedNewsfeedPrefetchQuickExperiment$Config> {

  /**
   * Shared across threads and written only inside the synchronized block; volatile pairs with the
   * lock-free first check.
   */
  private static volatile GeneratedNewsfeedPrefetchQuickExperiment instance = null;

  public final GeneratedNewsfeedPrefetchQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return createConfig(parameters);
  }

  @Inject
  public GeneratedNewsfeedPrefetchQuickExperiment() {
  }

  private static GeneratedNewsfeedPrefetchQuickExperiment create() {
    return new GeneratedNewsfeedPrefetchQuickExperiment();
  }

  private static GeneratedNewsfeedPrefetchQuickExperiment$Config createConfig(QuickExperimentParameters parameters) {
    return new GeneratedNewsfeedPrefetchQuickExperiment$Config(parameters, (byte) 0);
  }

  public final String getName() {
    return "android_news_feed_prefetch_experiment_v2";
  }

  public static GeneratedNewsfeedPrefetchQuickExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (GeneratedNewsfeedPrefetchQuickExperiment .class) {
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
              // The assignment happens only after create returns, so a throwing constructor leaves
              // the field null rather than half set.
              instance = create();
            } finally {
              // Leaves the SingletonScope entered above before the outer ScopeSet restore runs,
              // keeping the two scopes strictly nested.
              SingletonScope.exitScope(entry);
            }
          } finally {
            scopeSet.exitScope(previous);
          }
        }
      }
    }

    // May be null when no instance has been created yet and the injector was null.
    return instance;
  }

  public static Lazy<GeneratedNewsfeedPrefetchQuickExperiment> getLazy(
      final InjectorLike injector) {
    return new Provider_GeneratedNewsfeedPrefetchQuickExperiment__com_facebook_feed_abtest_GeneratedNewsfeedPrefetchQuickExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
