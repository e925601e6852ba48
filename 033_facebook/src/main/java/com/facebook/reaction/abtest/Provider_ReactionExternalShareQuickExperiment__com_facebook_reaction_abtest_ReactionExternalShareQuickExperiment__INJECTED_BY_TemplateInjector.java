/*
 * Supplies the ReactionExternalShareQuickExperiment singleton behind a Lazy or Provider handle;
 * getLazy in that class creates this provider with assistedFactory set to true. get delegates to
 * getExperiment, which first calls getInstance(null). That call returns an already built instance
 * without creating one. Only when it gives null is the experiment built through the scope-unaware
 * injector, inside the scope-aware injector's scope.
 */
package com.facebook.reaction.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ReactionExternalShareQuickExperiment__com_facebook_reaction_abtest_ReactionExternalShareQuickExperiment__INJECTED_BY_TemplateInjector
    implements Lazy<ReactionExternalShareQuickExperiment>, Provider<ReactionExternalShareQuickExperiment> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_ReactionExternalShareQuickExperiment__com_facebook_reaction_abtest_ReactionExternalShareQuickExperiment__INJECTED_BY_TemplateInjector(
      InjectorLike injector, boolean assistedFactory) {
    this.injector = injector;
    // Null here when assistedFactory is false, which makes getExperiment skip entering a scope.
    this.scopeAwareInjector = assistedFactory ? injector.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public ReactionExternalShareQuickExperiment get() {
    return getExperiment();
  }

  public ReactionExternalShareQuickExperiment getExperiment() {
    ReactionExternalShareQuickExperiment value = ReactionExternalShareQuickExperiment.getInstance(null);
    if (value == null)  {
      ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        Object scope = scopeAwareInjector.enterScope();
        try {
          value = ReactionExternalShareQuickExperiment.getInstance(scopeUnawareInjector);
        } finally {
          // In finally so the entered scope is always exited, even if getInstance throws.
          scopeAwareInjector.exitScope(scope);
        }
      } else {
        value = ReactionExternalShareQuickExperiment.getInstance(scopeUnawareInjector);
      }
    }
    return value;
  }
}
