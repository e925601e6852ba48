/*
 * Wraps the logged-in UserKey lookup as a javax Provider, delegating each get() to
 * LoggedInUserKeyProvider's static inject method through a scope-unaware injector. That injector
 * is fetched on every call. A non-null scope-aware injector, captured only when isScoped is true,
 * makes each lookup run inside an entered scope. The previous scope is then restored.
 */
package com.facebook.auth.module;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;
import com.facebook.user.model.UserKey;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_LoggedInUserModule$LoggedInUserKeyProvider__com_facebook_user_model_UserKey__com_facebook_auth_annotations_LoggedInUserKey__INJECTED_BY_TemplateInjector implements Provider<UserKey> {
  private final InjectorLike injectorLike;

  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_LoggedInUserModule$LoggedInUserKeyProvider__com_facebook_user_model_UserKey__com_facebook_auth_annotations_LoggedInUserKey__INJECTED_BY_TemplateInjector(
      InjectorLike injectorLike, boolean isScoped) {
    this.injectorLike = injectorLike;
    if (isScoped) {
      scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public UserKey get() {
    // This injector is fetched per call, not stored, so each lookup uses whatever the underlying
    // injector returns now.
    final ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();

    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return LoggedInUserModule$LoggedInUserKeyProvider.injectLoggedInUserKey(scopeUnawareInjector);
      } finally {
        // In finally so the entered scope is always exited, whether the key lookup returns null, a
        // key, or throws.
        scopeAwareInjector.exitScope(previousScope);
      }
    }

    return LoggedInUserModule$LoggedInUserKeyProvider.injectLoggedInUserKey(scopeUnawareInjector);
  }
}
