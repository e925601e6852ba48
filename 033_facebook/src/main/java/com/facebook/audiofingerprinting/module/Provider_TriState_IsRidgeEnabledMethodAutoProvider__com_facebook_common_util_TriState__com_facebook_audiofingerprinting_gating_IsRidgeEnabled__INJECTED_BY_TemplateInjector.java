/*
 * Supplies the Ridge-enabled TriState on demand, delegating each get to
 * TriState_IsRidgeEnabledMethodAutoProvider.getRidgeEnabled with the injector's scope-unaware
 * injector. When built as lazy it captures a scope-aware injector and wraps every lookup in
 * enterScope and exitScope; otherwise it calls through directly.
 */
package com.facebook.audiofingerprinting.module;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TriState_IsRidgeEnabledMethodAutoProvider__com_facebook_common_util_TriState__com_facebook_audiofingerprinting_gating_IsRidgeEnabled__INJECTED_BY_TemplateInjector
    implements Provider<TriState> {
  private final InjectorLike injectorLike;
  /**
   * Non-null only when the constructor was told isLazy; its presence alone selects the scoped path
   * in provide.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public TriState get() {
    return provide();
  }

  Provider_TriState_IsRidgeEnabledMethodAutoProvider__com_facebook_common_util_TriState__com_facebook_audiofingerprinting_gating_IsRidgeEnabled__INJECTED_BY_TemplateInjector(
      InjectorLike injectorLike, boolean isLazy) {
    this.injectorLike = injectorLike;
    if (isLazy) {
      scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  /**
   * No result is cached, so every call recomputes the value.
   */
  public TriState provide() {
    ScopeUnawareInjector scopeUnawareInjector =
        injectorLike.getInjector().getScopeUnawareInjector();
    // Resolve inside the captured scope when one was taken at construction.
    if (scopeAwareInjector != null) {
      Object scope = scopeAwareInjector.enterScope();
      try {
        return TriState_IsRidgeEnabledMethodAutoProvider
          .getRidgeEnabled(scopeUnawareInjector);
      } finally {
        // Runs in finally so the scope is left even when the lookup throws.
        scopeAwareInjector.exitScope(scope);
      }
    } else {
      return TriState_IsRidgeEnabledMethodAutoProvider.getRidgeEnabled(scopeUnawareInjector);
    }
  }
}
