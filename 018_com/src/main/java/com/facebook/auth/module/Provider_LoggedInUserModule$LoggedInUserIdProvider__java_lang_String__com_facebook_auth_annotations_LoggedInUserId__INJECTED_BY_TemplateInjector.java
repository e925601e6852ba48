/*
 * Wraps the logged-in user id lookup as a javax Provider. Each get() fetches the scope-unaware
 * injector from the stored injector and delegates to LoggedInUserIdProvider's static inject
 * method. When built with isScoped true, it first enters a scope and always restores the previous
 * scope afterward. The scope-aware injector is captured once, at construction.
 */
package com.facebook.auth.module;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_LoggedInUserModule$LoggedInUserIdProvider__java_lang_String__com_facebook_auth_annotations_LoggedInUserId__INJECTED_BY_TemplateInjector implements Provider<String> {
  private final InjectorLike injectorLike;

  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_LoggedInUserModule$LoggedInUserIdProvider__java_lang_String__com_facebook_auth_annotations_LoggedInUserId__INJECTED_BY_TemplateInjector(
      InjectorLike injectorLike, boolean isScoped) {
    this.injectorLike = injectorLike;
    // The choice is fixed at construction, so a wrapper never switches between the scoped and
    // unscoped paths later.
    if (isScoped) {
      scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public String get() {
    final ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();

    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return LoggedInUserModule$LoggedInUserIdProvider.injectLoggedInUserId(scopeUnawareInjector);
      } finally {
        // Runs in finally so the previous scope is restored even if the lookup throws; otherwise
        // later lookups would run in the wrong scope.
        scopeAwareInjector.exitScope(previousScope);
      }
    }

    return LoggedInUserModule$LoggedInUserIdProvider.injectLoggedInUserId(scopeUnawareInjector);
  }
}
