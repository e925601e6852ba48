/*
 * Hands out the logged-in UserKey by calling
 * UserKey_LoggedInUserKeyMethodAutoProvider.provideLoggedInUserKey on every get(), with no memo of
 * earlier results. A scope-aware injector saved at construction, when isInScope is true, surrounds
 * each call with its scope.
 */
package com.facebook.auth.module;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;
import com.facebook.user.model.UserKey;

import javax.annotation.Nullable;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public class Provider_UserKey_LoggedInUserKeyMethodAutoProvider__com_facebook_user_model_UserKey__com_facebook_auth_annotations_LoggedInUserKey__INJECTED_BY_TemplateInjector implements Provider<UserKey> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  Provider_UserKey_LoggedInUserKeyMethodAutoProvider__com_facebook_user_model_UserKey__com_facebook_auth_annotations_LoggedInUserKey__INJECTED_BY_TemplateInjector(
        InjectorLike injector, boolean isInScope) {
    this.injector = injector;
    // The isInScope flag is read only here. Afterward, scoping depends solely on whether this
    // field is null.
    if (isInScope) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public UserKey getLoggedInUserKey() {
    ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      // The scope is held just for the provider call. exitScope in finally receives the same
      // memento that enterScope returned, which restores the prior scope.
      Object memento = scopeAwareInjector.enterScope();
      try {
        return UserKey_LoggedInUserKeyMethodAutoProvider.provideLoggedInUserKey(scopeUnawareInjector);
      } finally {
        scopeAwareInjector.exitScope(memento);
      }
    } else {
      return UserKey_LoggedInUserKeyMethodAutoProvider.provideLoggedInUserKey(scopeUnawareInjector);
    }
  }

  @Override
  public UserKey get() {
    return getLoggedInUserKey();
  }
}
