/*
 * Defines the external share quick experiment, whose parseConfig turns QuickExperimentParameters
 * into a config of two flags, a delay and a session setting. getConfig only delegates to
 * parseConfig, so each call parses afresh and builds a new config. One instance is kept, built
 * lazily by getInstance inside the singleton scope. getLazy hands out a provider that obtains it
 * on demand.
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
public class ReactionExternalShareQuickExperiment
    implements QuickExperiment<ReactionExternalShareQuickExperiment$Config> {
  /**
   * Null until the first getInstance call with a non-null injector.
   */
  private static ReactionExternalShareQuickExperiment instance;

  private static ReactionExternalShareQuickExperiment createInstance(InjectorLike injector) {
    return new ReactionExternalShareQuickExperiment();
  }

  @Inject
  public ReactionExternalShareQuickExperiment() {
  }

  public ReactionExternalShareQuickExperiment$Config parseConfig(QuickExperimentParameters parameters) {
    // Missing parameters fall back to defaults: for parameters holding only max_delay=500, the
    // config is (false, false, 500, null).
    return new ReactionExternalShareQuickExperiment$Config(
        parameters.getBoolean("allow_external", false),
        parameters.getBoolean("allow_platform", false), 
        parameters.getLong("max_delay", 0L),
        parameters.getString("session_setting", null));
  }

  public ReactionExternalShareQuickExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
    return parseConfig(quickExperimentParameters);
  }

  public static ReactionExternalShareQuickExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (ReactionExternalShareQuickExperiment.class) {
      // A null injector never builds anything; it just returns the current instance, which the
      // provider's getInstance(null) fast path relies on.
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
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  public static Lazy<ReactionExternalShareQuickExperiment> getLazy(InjectorLike injector) {
    // Passes assistedFactory true, so the provider enters the scope-aware injector's scope when
    // building.
    return new Provider_ReactionExternalShareQuickExperiment__com_facebook_reaction_abtest_ReactionExternalShareQuickExperiment__INJECTED_BY_TemplateInjector(
        injector, true);
  }
}
