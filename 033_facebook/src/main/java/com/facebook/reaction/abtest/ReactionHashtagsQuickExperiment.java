/*
 * Defines the hashtags quick experiment, whose parseConfig reads one flag, allow_hashtags, from
 * QuickExperimentParameters. getConfig only delegates to parseConfig, so each call builds a new
 * config. A single instance is built lazily by getInstance within the singleton scope, and getLazy
 * returns a provider that fetches it on demand.
 */
package com.facebook.reaction.abtest;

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
public class ReactionHashtagsQuickExperiment implements QuickExperiment<ReactionHashtagsQuickExperiment$Config> {
  private static ReactionHashtagsQuickExperiment instance;

  private static ReactionHashtagsQuickExperiment createInstance(InjectorLike injector) {
    return new ReactionHashtagsQuickExperiment();
  }

  @Inject
  public ReactionHashtagsQuickExperiment() {
  }

  public ReactionHashtagsQuickExperiment$Config parseConfig(QuickExperimentParameters parameters) {
    // An absent parameter means false, so hashtags stay off unless the experiment sets
    // allow_hashtags to true.
    return new ReactionHashtagsQuickExperiment$Config(parameters.getBoolean("allow_hashtags", false));
  }

  public ReactionHashtagsQuickExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
    return parseConfig(quickExperimentParameters);
  }

  public static ReactionHashtagsQuickExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (ReactionHashtagsQuickExperiment.class) {
      // Both checks are needed: an existing instance is never replaced, and a null injector only
      // returns the current value, possibly null.
      if (instance == null && injector != null) {
        // The singleton is built inside the singleton scope, which is left again afterwards.
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          // Restores the scope that was active before, after the inner SingletonScope has been
          // exited.
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  public static Lazy<ReactionHashtagsQuickExperiment> getLazy(InjectorLike injector) {
    // assistedFactory true makes the provider capture the scope-aware injector.
    return new Provider_ReactionHashtagsQuickExperiment__com_facebook_reaction_abtest_ReactionHashtagsQuickExperiment__INJECTED_BY_TemplateInjector(
        injector, true);
  }
}
