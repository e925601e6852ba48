/*
 * Defers getting the timeline story selector part until get is first called, then returns that
 * same instance on later calls. The constructor captures the injector, its scope-aware injector
 * and the current ScopeSet scope. resolve re-enters that scope and binding context, so the
 * deferred lookup sees the same scopes as when the handle was made.
 */
package com.facebook.timeline.rows;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_TimelineGraphQLStorySelectorPartDefinition__com_facebook_timeline_rows_TimelineGraphQLStorySelectorPartDefinition__INJECTED_BY_TemplateInjector implements Lazy<TimelineGraphQLStorySelectorPartDefinition> {
  private TimelineGraphQLStorySelectorPartDefinition instance;
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private final InjectorLike injectorLike;
  private final byte scopeId;

  public Lazy_TimelineGraphQLStorySelectorPartDefinition__com_facebook_timeline_rows_TimelineGraphQLStorySelectorPartDefinition__INJECTED_BY_TemplateInjector(
      InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    scopeId = ScopeSet.get().getScope();
  }

  @Override
public TimelineGraphQLStorySelectorPartDefinition get() {
    return resolve();
  }

  private TimelineGraphQLStorySelectorPartDefinition resolve() {
    // The outer read avoids locking once resolved, and the inner read stops two threads from both
    // resolving. If the lookup throws, the field stays set and a later call tries again.
    if (this.scopeAwareInjector != null) {
      synchronized (this) {
        if (this.scopeAwareInjector != null) {
          ScopeAwareInjector scopeInjector = scopeAwareInjector;
          ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
          ScopeSet $previouslyEnteredScopes = ScopeSet.get();
          byte $previousScopeState = $previouslyEnteredScopes.enterScope(scopeId);
          Object $previousBindingContext = scopeInjector.enterScope();
          try {
            instance = TimelineGraphQLStorySelectorPartDefinition.get(scopeUnawareInjector);
            scopeAwareInjector = null;
          } finally {
            scopeInjector.exitScope($previousBindingContext);
            $previouslyEnteredScopes.exitScope($previousScopeState);
          }
        }
      }
    }
    return instance;
  }
}
