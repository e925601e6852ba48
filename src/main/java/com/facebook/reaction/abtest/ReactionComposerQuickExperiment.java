/*
 * Supplies the composer reaction experiment's settings and one shared instance of the experiment.
 * parseConfig reads each parameter by name into an immutable Config, and getConfig only delegates
 * to it. getInstance builds the instance lazily under the class lock, inside both the scope set's
 * singleton scope and the injector's singleton scope. getLazy hands back a Lazy bound to the given
 * injector.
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

/**
 * Quick experiment for reaction in the composer: whether it runs, where, and how long it may wait.
 * It is registered as "reaction_android_composer".
 */
@Singleton
public class ReactionComposerQuickExperiment implements QuickExperiment<ReactionComposerQuickExperiment$Config> {
  /**
   * Set once by getInstance and returned by every later call; reads and writes happen under the
   * class lock.
   */
  private static ReactionComposerQuickExperiment instance;

  private static ReactionComposerQuickExperiment createInstance(InjectorLike injector) {
    return new ReactionComposerQuickExperiment();
  }

  @Inject
  public ReactionComposerQuickExperiment() {
  }

  public ReactionComposerQuickExperiment$Config parseConfig(QuickExperimentParameters parameters) {
    // Missing parameters turn every flag off, set the delay to zero and leave no session setting.
    return new ReactionComposerQuickExperiment$Config(
        parameters.getBoolean("enabled", false),
        parameters.getBoolean("allow_feed_retrigger", false),
        parameters.getBoolean("allow_timeline", false),
        parameters.getBoolean("allow_share", false),
        parameters.getLong("max_delay", 0L),
        parameters.getString("session_setting", null),
        parameters.getBoolean("allow_gated_surfaces", false),
        parameters.getBoolean("allow_remaining_surfaces", false),
        parameters.getLong("retrigger_max_cache_age", 0L));
  }

  public ReactionComposerQuickExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
    return parseConfig(quickExperimentParameters);
  }

  public static ReactionComposerQuickExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (ReactionComposerQuickExperiment.class) {
      // With no instance yet and a null injector, nothing is built and the call returns null.
      if (instance == null && injector != null) {
        // The singleton is built inside the singleton scope, which is left again afterwards.
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          // The injector's scope is entered inside the scope set's and is left first, so the two
          // finally blocks unwind in reverse order even when construction throws.
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            // Built with the application injector rather than the caller's, though createInstance
            // does not use it.
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  public static Lazy<ReactionComposerQuickExperiment> getLazy(InjectorLike injector) {
    return new Provider_ReactionComposerQuickExperiment__com_facebook_reaction_abtest_ReactionComposerQuickExperiment__INJECTED_BY_TemplateInjector(
        injector, true);
  }
}
