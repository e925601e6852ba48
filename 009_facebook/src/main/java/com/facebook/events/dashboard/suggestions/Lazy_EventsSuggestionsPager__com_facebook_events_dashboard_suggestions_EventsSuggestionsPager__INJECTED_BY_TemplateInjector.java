/*
 * Defers building an EventsSuggestionsPager until get() is first called, and returns that same
 * object on every later call. The constructor records the scope-aware injector and the current
 * scope byte. resolve() then re-enters those scopes, so the object is built under the scopes that
 * were in force when this holder was made, not those of the caller.
 */
package com.facebook.events.dashboard.suggestions;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_EventsSuggestionsPager__com_facebook_events_dashboard_suggestions_EventsSuggestionsPager__INJECTED_BY_TemplateInjector implements Lazy<EventsSuggestionsPager> {
  private EventsSuggestionsPager instance;

  private final InjectorLike injector;
  // Cleared once the instance has been created.
  @Nullable
  private volatile ScopeAwareInjector pendingScopeAwareInjector;

  /**
   * Scope byte captured at construction and re-entered by resolve() around creation.
   */
  private final byte scopes;

  @Override
	public EventsSuggestionsPager get() {
    return resolve();
  }

  public Lazy_EventsSuggestionsPager__com_facebook_events_dashboard_suggestions_EventsSuggestionsPager__INJECTED_BY_TemplateInjector(final InjectorLike injector) {
    this.injector = injector;
    pendingScopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    scopes = ScopeSet.get().getScope();
  }

  private EventsSuggestionsPager resolve() {
    // Double-checked: the fast path reads the volatile field without the lock. The null write
    // comes after instance is assigned, so a thread that sees null also sees instance.
    if (pendingScopeAwareInjector != null) {
      synchronized (this) {
        if (pendingScopeAwareInjector != null) {
          ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.pendingScopeAwareInjector;
          ScopeSet previousScopes = ScopeSet.get();
          byte previousScope = previousScopes.enterScope(scopes);
          Object object = scopeAwareInjector.enterScope();
          try {
            instance = EventsSuggestionsPager.getInstance(scopeUnawareInjector);
            // Cleared only after getInstance returns, so if creation throws the field stays set
            // and the next get() tries again.
            pendingScopeAwareInjector = null;
          } finally {
            scopeAwareInjector.exitScope(object);
            previousScopes.exitScope(previousScope);
          }
        }
      }
    }
    return instance;
  }
}
