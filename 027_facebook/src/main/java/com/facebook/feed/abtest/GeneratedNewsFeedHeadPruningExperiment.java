/*
 * Provides a quick experiment identified by a fixed name string, built lazily as a single shared
 * object. Callers reach it through getInstance or through the provider from getLazy, and getConfig
 * returns a fresh $Config wrapping whatever parameters it is given. Creation needs a non-null
 * injector and succeeds at most once, because the field is only assigned under the class lock
 * after a second null check.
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
public class GeneratedNewsFeedHeadPruningExperiment implements QuickExperiment<GeneratedNewsFeedHeadPruningExperiment$Config> {

  private static volatile GeneratedNewsFeedHeadPruningExperiment instance = null;

  /**
   * Nothing is cached: identical parameters yield distinct Config objects, so callers comparing
   * configs cannot rely on identity.
   */
  public final GeneratedNewsFeedHeadPruningExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return createConfig(parameters);
  }

  @Inject
  public GeneratedNewsFeedHeadPruningExperiment() {
  }

  private static GeneratedNewsFeedHeadPruningExperiment create() {
    return new GeneratedNewsFeedHeadPruningExperiment();
  }

  private static GeneratedNewsFeedHeadPruningExperiment$Config createConfig(QuickExperimentParameters parameters) {
    return new GeneratedNewsFeedHeadPruningExperiment$Config(parameters, (byte) 0);
  }

  public final String getName() {
    return "fbandroid_newsfeed_head_pruning";
  }

  public static GeneratedNewsFeedHeadPruningExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      // Locking the class object serializes creation across threads, so only the first thread to
      // arrive here with an injector builds the object.
      synchronized (GeneratedNewsFeedHeadPruningExperiment .class) {
        // Check again in case we just entered the synchronized block
        if (instance == null && injector != null) {
          // Remember the current scope so it can be restored afterwards.
          ScopeSet scopeSet = ScopeSet.get();
          // enterSingletonScope returns the prior scope as a byte, and the outer finally passes it
          // back to exitScope so the thread's scope state after this call matches the state before
          // it.
          byte previous = scopeSet.enterSingletonScope();
          try {
            // Create the instance inside the singleton scope.
            InjectorThreadStack entry = (injector.getInstance(
                SingletonScope.class)).enterScope();
            try {
              injector.getApplicationInjector();
              instance = create();
            } finally {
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

  public static Lazy<GeneratedNewsFeedHeadPruningExperiment> getLazy(
      final InjectorLike injector) {
    return new Provider_GeneratedNewsFeedHeadPruningExperiment__com_facebook_feed_abtest_GeneratedNewsFeedHeadPruningExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
