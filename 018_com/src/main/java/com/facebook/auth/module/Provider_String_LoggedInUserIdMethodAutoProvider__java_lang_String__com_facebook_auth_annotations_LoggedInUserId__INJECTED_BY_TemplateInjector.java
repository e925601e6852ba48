/*
 * Produces the logged-in user id anew on every get() by calling
 * String_LoggedInUserIdMethodAutoProvider.provideLoggedInUserId with the current scope-unaware
 * injector. Nothing is cached. When built with isInScope true, the scope-aware injector captured
 * at construction is entered around each call.
 */
package com.facebook.auth.module;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public class Provider_String_LoggedInUserIdMethodAutoProvider__java_lang_String__com_facebook_auth_annotations_LoggedInUserId__INJECTED_BY_TemplateInjector implements Provider<String> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  /**
   * The constructor is package-private. If isInScope is false, or the injector returns no
   * scope-aware injector, every call takes the unscoped branch at the bottom.
   */
  Provider_String_LoggedInUserIdMethodAutoProvider__java_lang_String__com_facebook_auth_annotations_LoggedInUserId__INJECTED_BY_TemplateInjector(
        InjectorLike injector, boolean isInScope) {
    this.injector = injector;
    if (isInScope) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public String getLoggedInUserId() {
    ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      // The memento from enterScope must go back to exitScope. Doing this in finally restores the
      // previous scope even when the provider throws.
      Object memento = scopeAwareInjector.enterScope();
      try {
        return String_LoggedInUserIdMethodAutoProvider.provideLoggedInUserId(scopeUnawareInjector);
      } finally {
        scopeAwareInjector.exitScope(memento);
      }
    } else {
      return String_LoggedInUserIdMethodAutoProvider.provideLoggedInUserId(scopeUnawareInjector);
    }
  }

  @Override
  public String get() {
    return getLoggedInUserId();
  }
}
