package com.facebook.imagepipeline.orchestrator;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

/**
 * Serves the Orchestrator as both a Provider and a Lazy. Both paths return the same singleton.
 */
public class Provider_Orchestrator__com_facebook_imagepipeline_orchestrator_Orchestrator__INJECTED_BY_TemplateInjector implements javax.inject.Provider<Orchestrator>, com.facebook.inject.Lazy<Orchestrator> {
  private final InjectorLike injectorLike;

  /** Non-null iff this provider is scope-aware. */
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  Provider_Orchestrator__com_facebook_imagepipeline_orchestrator_Orchestrator__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean isScopeUnawareIfScoped) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector =
        isScopeUnawareIfScoped ? injectorLike.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public Orchestrator get() {
    // An instance already made is returned without an injector.
    Orchestrator orchestrator = Orchestrator.getInstance(null);
    if (orchestrator != null) {
      return orchestrator;
    }
    ScopeUnawareInjector unawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector == null) {
      return Orchestrator.getInstance(unawareInjector);
    }
    Object previousScope = scopeAwareInjector.enterScope();
    try {
      return Orchestrator.getInstance(unawareInjector);
    } finally {
      scopeAwareInjector.exitScope(previousScope);
    }
  }
}
