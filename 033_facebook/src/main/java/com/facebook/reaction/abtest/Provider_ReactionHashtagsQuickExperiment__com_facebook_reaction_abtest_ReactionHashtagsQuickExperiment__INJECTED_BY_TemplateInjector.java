/*
 * Supplies the ReactionHashtagsQuickExperiment singleton behind a Lazy or Provider handle, created
 * by that class's getLazy with assistedFactory true. get delegates to getExperiment, where
 * getInstance(null) returns the instance if one is already built. Only on null is the
 * scope-unaware injector fetched and used to build it, inside the scope-aware injector's scope
 * when one was captured.
 */
package com.facebook.reaction.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ReactionHashtagsQuickExperiment__com_facebook_reaction_abtest_ReactionHashtagsQuickExperiment__INJECTED_BY_TemplateInjector
    implements Lazy<ReactionHashtagsQuickExperiment>, Provider<ReactionHashtagsQuickExperiment> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_ReactionHashtagsQuickExperiment__com_facebook_reaction_abtest_ReactionHashtagsQuickExperiment__INJECTED_BY_TemplateInjector(
      InjectorLike injector, boolean assistedFactory) {
    this.injector = injector;
    this.scopeAwareInjector = assistedFactory ? injector.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public ReactionHashtagsQuickExperiment get() {
    return getExperiment();
  }

  public ReactionHashtagsQuickExperiment getExperiment() {
    ReactionHashtagsQuickExperiment value = ReactionHashtagsQuickExperiment.getInstance(null);
    if (value == null)  {
      // Fetched only on the slow path, so an already built singleton costs no injector lookup.
      ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        Object scope = scopeAwareInjector.enterScope();
        try {
          value = ReactionHashtagsQuickExperiment.getInstance(scopeUnawareInjector);
        } finally {
          // Exits in finally so a failed construction still leaves the scope.
          scopeAwareInjector.exitScope(scope);
        }
      } else {
        value = ReactionHashtagsQuickExperiment.getInstance(scopeUnawareInjector);
      }
    }
    return value;
  }
}
