/*
 * Supplies the partial-account TriState from
 * TriState_IsPartialAccountMethodAutoProvider.provideIsPartialAccount and recomputes it on each
 * get(). The scope-unaware injector is looked up per call. The optional scope-aware injector,
 * captured once when isInScope is true, wraps the call in its scope.
 */
package com.facebook.auth.module;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public class Provider_TriState_IsPartialAccountMethodAutoProvider__com_facebook_common_util_TriState__com_facebook_auth_annotations_IsPartialAccount__INJECTED_BY_TemplateInjector implements Provider<TriState> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  Provider_TriState_IsPartialAccountMethodAutoProvider__com_facebook_common_util_TriState__com_facebook_auth_annotations_IsPartialAccount__INJECTED_BY_TemplateInjector(
        InjectorLike injector, boolean isInScope) {
    this.injector = injector;
    // With isInScope false the field is null, so getIsPartialAccount always calls the provider
    // outside any scope.
    if (isInScope) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public TriState getIsPartialAccount() {
    ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      // Entering the scope before the try means exitScope runs only for a scope that was actually
      // entered. It runs on both normal return and exception.
      Object memento = scopeAwareInjector.enterScope();
      try {
        return TriState_IsPartialAccountMethodAutoProvider.provideIsPartialAccount(scopeUnawareInjector);
      } finally {
        scopeAwareInjector.exitScope(memento);
      }
    } else {
      return TriState_IsPartialAccountMethodAutoProvider.provideIsPartialAccount(scopeUnawareInjector);
    }
  }

  @Override
  public TriState get() {
    return getIsPartialAccount();
  }
}
