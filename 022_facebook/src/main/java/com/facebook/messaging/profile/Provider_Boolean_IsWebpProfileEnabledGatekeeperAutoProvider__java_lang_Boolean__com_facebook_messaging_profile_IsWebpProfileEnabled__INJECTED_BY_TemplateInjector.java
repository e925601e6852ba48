/*
 * Supplies a Boolean by calling Boolean_IsWebpProfileEnabledGatekeeperAutoProvider.isEnabled with
 * the scope-unaware injector. When constructed as app-scoped, it captures the scope-aware injector
 * once and wraps each lookup in enterScope and exitScope; otherwise it calls isEnabled directly.
 */
package com.facebook.messaging.profile;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsWebpProfileEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_profile_IsWebpProfileEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  private final InjectorLike injectorLike;

  @Override
  public Boolean get() {
    return resolveEnabled();
  }


  Provider_Boolean_IsWebpProfileEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_profile_IsWebpProfileEnabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean appScoped) {
    this.injectorLike = injectorLike;
    // Only the app-scoped case keeps a scope-aware injector; a null field is what later selects
    // the unscoped branch.
    if (appScoped) {
      this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public Boolean resolveEnabled() {
    final ScopeUnawareInjector unscopedInjector = injectorLike.getInjector().getScopeUnawareInjector();
    if (this.scopeAwareInjector != null) {
      Object prior = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsWebpProfileEnabledGatekeeperAutoProvider.isEnabled(unscopedInjector);
      } finally {
        scopeAwareInjector.exitScope(prior);
      }
    } else {
      return Boolean_IsWebpProfileEnabledGatekeeperAutoProvider.isEnabled(unscopedInjector);
    }
  }
}
