/*
 * Builds FbLocationOperation through the scope-unaware injector, optionally inside a scope that is
 * entered for the duration of the call.
 */
package com.facebook.location;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;

import javax.annotation.Nullable;

/**
 * Serves a new FbLocationOperation on each get().
 */
public class Provider_FbLocationOperation__com_facebook_location_FbLocationOperation__INJECTED_BY_TemplateInjector implements javax.inject.Provider<FbLocationOperation> {
  private final InjectorLike injectorLike;

  /** Non-null iff this provider is scope-aware. */
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  Provider_FbLocationOperation__com_facebook_location_FbLocationOperation__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean isScopeUnawareIfScoped) {
    this.injectorLike = injectorLike;
    // This flag alone decides the path in get(): true keeps the scope-aware injector so that
    // creation runs inside its scope, and false leaves it null and skips scoping.
    this.scopeAwareInjector =
        isScopeUnawareIfScoped ? injectorLike.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public FbLocationOperation get() {
    if (scopeAwareInjector == null) {
      return FbLocationOperation.getInstance(injectorLike.getInjector().getScopeUnawareInjector());
    }
    Object previousScope = scopeAwareInjector.enterScope();
    try {
      return FbLocationOperation.getInstance(injectorLike.getInjector().getScopeUnawareInjector());
    } finally {
      // Runs in finally so that the previous scope is restored even when creation throws.
      scopeAwareInjector.exitScope(previousScope);
    }
  }
}
