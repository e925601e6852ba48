/*
 * Provides the smaller-bitrate flag by asking the gatekeeper auto-provider for a fresh value on
 * every get, through the scope-unaware injector. If it was constructed with shouldScope set, it
 * captures a scope-aware injector and wraps each lookup in enterScope and exitScope. Otherwise it
 * reads the value directly.
 */
package com.facebook.videocodec.trimming;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsUseSmallerVideoBitrateEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_videocodec_resizer_IsUseSmallerVideoBitrateEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public Boolean get() {
    return provideValue();
  }

  Provider_Boolean_IsUseSmallerVideoBitrateEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_videocodec_resizer_IsUseSmallerVideoBitrateEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean shouldScope) {
    this.injector = injector;
    if (shouldScope) {
      // The scope-aware injector is captured once, at construction, and reused for every later
      // lookup.
      this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public Boolean provideValue() {
    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
    if (this.scopeAwareInjector != null) {
      Object previousScope = this.scopeAwareInjector.enterScope();
      try {
        Boolean value = Boolean_IsUseSmallerVideoBitrateEnabledGatekeeperAutoProvider.fromInjector(scopeUnawareInjector);
        return value;
      } finally {
        // This restores the scope that was active before, even if the lookup throws.
        this.scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsUseSmallerVideoBitrateEnabledGatekeeperAutoProvider.fromInjector(scopeUnawareInjector);
    }
  }
}
