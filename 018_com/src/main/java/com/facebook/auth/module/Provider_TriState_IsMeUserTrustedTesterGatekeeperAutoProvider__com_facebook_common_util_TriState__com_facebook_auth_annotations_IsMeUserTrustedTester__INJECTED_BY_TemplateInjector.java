/*
 * Asks TriState_IsMeUserTrustedTesterGatekeeperAutoProvider.provideIsMeUserTrustedTester for a
 * TriState each time get() is called, passing the injector's current scope-unaware injector. When
 * isInScope was true at construction, the call is bracketed by that captured scope-aware
 * injector's enterScope and exitScope. There is no caching.
 */
package com.facebook.auth.module;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public class Provider_TriState_IsMeUserTrustedTesterGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_auth_annotations_IsMeUserTrustedTester__INJECTED_BY_TemplateInjector implements Provider<TriState> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  Provider_TriState_IsMeUserTrustedTesterGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_auth_annotations_IsMeUserTrustedTester__INJECTED_BY_TemplateInjector(
        InjectorLike injector, boolean isInScope) {
    this.injector = injector;
    // The scope-aware injector is captured only when the caller asked for scoping. Otherwise the
    // field stays null and the direct branch in getIsMeUserTrustedTester is used.
    if (isInScope) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public TriState getIsMeUserTrustedTester() {
    ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      // The memento returned by enterScope is the only handle to the prior scope. The finally
      // block passes it back even if the provider fails.
      Object memento = scopeAwareInjector.enterScope();
      try {
        return TriState_IsMeUserTrustedTesterGatekeeperAutoProvider.provideIsMeUserTrustedTester(scopeUnawareInjector);
      } finally {
        scopeAwareInjector.exitScope(memento);
      }
    } else {
      return TriState_IsMeUserTrustedTesterGatekeeperAutoProvider.provideIsMeUserTrustedTester(scopeUnawareInjector);
    }
  }

  @Override
  public TriState get() {
    return getIsMeUserTrustedTester();
  }
}
