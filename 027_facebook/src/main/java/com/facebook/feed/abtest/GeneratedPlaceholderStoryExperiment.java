/*
 * Exposes a quick experiment whose $Config answers isEnabled from the parameters handed to
 * getConfig. The experiment object itself is a lazily created singleton: getInstance builds it
 * once, given a non-null injector, while both the ScopeSet singleton scope and the injector's
 * SingletonScope are entered. The provider returned by getLazy calls getInstance(null) first and
 * passes an injector only when that returns null.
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
public class GeneratedPlaceholderStoryExperiment implements QuickExperiment<GeneratedPlaceholderStoryExperiment$Config> {

  private static volatile GeneratedPlaceholderStoryExperiment instance = null;

  public final GeneratedPlaceholderStoryExperiment$Config getConfig(QuickExperimentParameters parameters) {
    // Each call wraps the given parameters in a new Config whose isEnabled defaults to false, so
    // empty parameters mean disabled.
    return createConfig(parameters);
  }

  @Inject
  public GeneratedPlaceholderStoryExperiment() {
  }

  private static GeneratedPlaceholderStoryExperiment create() {
    return new GeneratedPlaceholderStoryExperiment();
  }

  private static GeneratedPlaceholderStoryExperiment$Config createConfig(QuickExperimentParameters parameters) {
    return new GeneratedPlaceholderStoryExperiment$Config(parameters, (byte) 0);
  }

  public final String getName() {
    return "android_placeholder_story_experiment";
  }

  public static GeneratedPlaceholderStoryExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      // Threads that miss the fast path queue here. The first one holding an injector creates the
      // object, and the rest find it set and skip creation.
      synchronized (GeneratedPlaceholderStoryExperiment .class) {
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
              SingletonScope.exitScope(entry);
            }
          } finally {
            // Restores the scope byte saved before entering, whether or not creation succeeded.
            scopeSet.exitScope(previous);
          }
        }
      }
    }

    return instance;
  }

  public static Lazy<GeneratedPlaceholderStoryExperiment> getLazy(
      final InjectorLike injector) {
    return new Provider_GeneratedPlaceholderStoryExperiment__com_facebook_feed_abtest_GeneratedPlaceholderStoryExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
