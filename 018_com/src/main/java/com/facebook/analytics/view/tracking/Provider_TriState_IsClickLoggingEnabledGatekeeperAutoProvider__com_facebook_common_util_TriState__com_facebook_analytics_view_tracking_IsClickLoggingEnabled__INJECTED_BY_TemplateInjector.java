/*
 * Provides the click-logging TriState by delegating to
 * TriState_IsClickLoggingEnabledGatekeeperAutoProvider.getLoggingEnabled with the injector's
 * scope-unaware injector. When built as scope-aware, each get call first enters a scope. It always
 * exits that scope afterwards, even if the lookup throws.
 */
package com.facebook.analytics.view.tracking;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Scope-aware provider for TriState_IsClickLoggingEnabledGatekeeperAutoProvider.
 */

public class Provider_TriState_IsClickLoggingEnabledGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_analytics_view_tracking_IsClickLoggingEnabled__INJECTED_BY_TemplateInjector implements Provider<TriState> {

  private final InjectorLike injectorLike;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  /* package */Provider_TriState_IsClickLoggingEnabledGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_analytics_view_tracking_IsClickLoggingEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isScopeAware) {
    injectorLike = injector;
    // Captured once at construction; a null field is what sends get down the plain, unscoped path.
    if (isScopeAware) {
      scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public TriState get() {
    // Looked up again on every get call rather than stored in a field.
    ScopeUnawareInjector unawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      // The current scope is saved here and restored once the value is provided.
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return TriState_IsClickLoggingEnabledGatekeeperAutoProvider.getLoggingEnabled(unawareInjector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    }
    return TriState_IsClickLoggingEnabledGatekeeperAutoProvider.getLoggingEnabled(unawareInjector);
  }
}
