/*
 * Supplies the ReactionComposerQuickExperiment singleton to code that holds it as a Lazy or
 * Provider handle. get delegates to getExperiment, which first asks the experiment's getInstance
 * with no injector. Only when that yields null does it build the experiment through the
 * scope-unaware injector, wrapped in the scope-aware injector's scope when one was captured.
 */
package com.facebook.reaction.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ReactionComposerQuickExperiment__com_facebook_reaction_abtest_ReactionComposerQuickExperiment__INJECTED_BY_TemplateInjector
    implements Lazy<ReactionComposerQuickExperiment>, Provider<ReactionComposerQuickExperiment> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_ReactionComposerQuickExperiment__com_facebook_reaction_abtest_ReactionComposerQuickExperiment__INJECTED_BY_TemplateInjector(
      InjectorLike injector, boolean assistedFactory) {
    this.injector = injector;
    // The scope-aware injector is captured only when assistedFactory is true; otherwise it stays
    // null and getExperiment builds without entering a scope.
    this.scopeAwareInjector = assistedFactory ? injector.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public ReactionComposerQuickExperiment get() {
    return getExperiment();
  }

  public ReactionComposerQuickExperiment getExperiment() {
    ReactionComposerQuickExperiment value = ReactionComposerQuickExperiment.getInstance(null);
    if (value == null)  {
      ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        Object scope = scopeAwareInjector.enterScope();
        try {
          value = ReactionComposerQuickExperiment.getInstance(scopeUnawareInjector);
        } finally {
          // Runs in finally so the scope is left even when construction throws.
          scopeAwareInjector.exitScope(scope);
        }
      } else {
        value = ReactionComposerQuickExperiment.getInstance(scopeUnawareInjector);
      }
    }
    return value;
  }
}
