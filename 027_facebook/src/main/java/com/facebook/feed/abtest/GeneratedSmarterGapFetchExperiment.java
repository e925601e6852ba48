/*
 * Keeps one shared experiment object for the whole process and turns parameters into $Config
 * objects whose isEnabled reads an is_enabled flag. Control enters through getInstance or through
 * get on the provider from getLazy. That provider first calls getInstance with a null injector
 * and, only if nothing exists yet, calls it again with a scope-unaware injector. Creation happens
 * once, under the class lock, inside two nested scopes.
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
public class GeneratedSmarterGapFetchExperiment implements QuickExperiment<GeneratedSmarterGapFetchExperiment$Config> {

  /**
   * Null until the first successful creation and not reassigned afterwards; volatile makes that
   * write visible to the unlocked read.
   */
  private static volatile GeneratedSmarterGapFetchExperiment instance = null;

  public final GeneratedSmarterGapFetchExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return createConfig(parameters);
  }

  @Inject
  public GeneratedSmarterGapFetchExperiment() {
  }

  private static GeneratedSmarterGapFetchExperiment create() {
    return new GeneratedSmarterGapFetchExperiment();
  }

  private static GeneratedSmarterGapFetchExperiment$Config createConfig(QuickExperimentParameters parameters) {
    return new GeneratedSmarterGapFetchExperiment$Config(parameters, (byte) 0);
  }

  public final String getName() {
    return "android_smarter_gap_fetch_experiment";
  }

  public static GeneratedSmarterGapFetchExperiment getInstance(@Nullable InjectorLike injector) {
    // The unlocked check comes first so that the common case, an existing instance, costs no lock.
    if (instance == null) {
      synchronized (GeneratedSmarterGapFetchExperiment .class) {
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
              // If enterScope above threw, this finally is never reached, but the outer one still
              // restores the ScopeSet byte.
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

  public static Lazy<GeneratedSmarterGapFetchExperiment> getLazy(
      final InjectorLike injector) {
    return new Provider_GeneratedSmarterGapFetchExperiment__com_facebook_feed_abtest_GeneratedSmarterGapFetchExperiment__INJECTED_BY_TemplateInjector(injector);
  }
}
