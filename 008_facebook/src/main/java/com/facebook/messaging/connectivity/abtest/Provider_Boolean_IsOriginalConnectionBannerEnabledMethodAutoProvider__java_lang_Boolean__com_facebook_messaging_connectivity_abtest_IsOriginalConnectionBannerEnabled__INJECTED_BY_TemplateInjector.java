/*
 * Wraps the static Boolean lookup of the original connection banner auto provider in a Provider so
 * the value can be fetched later. The Provider keeps the injector it was built with. On every get
 * it asks that injector for a scope-unaware injector and passes it to the auto provider's
 * getInstance. No result is kept between calls.
 */
package com.facebook.messaging.connectivity.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsOriginalConnectionBannerEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_connectivity_abtest_IsOriginalConnectionBannerEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector = null;

  Provider_Boolean_IsOriginalConnectionBannerEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_connectivity_abtest_IsOriginalConnectionBannerEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Boolean get() {
    return provideValue();
  }

  private Boolean provideValue() {
    // The scope-unaware injector is looked up again on each call rather than stored at
    // construction.
    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
    // Resolve inside the scope-aware injector's scope when one is set.
    if (this.scopeAwareInjector != null) {
      Object scopeToken = this.scopeAwareInjector.enterScope();
      try {
        Boolean b = Boolean_IsOriginalConnectionBannerEnabledMethodAutoProvider.getInstance(scopeUnawareInjector);
        return b;
      } finally {
        this.scopeAwareInjector.exitScope(scopeToken);
      }
    } else {
      // Each get recomputes the value through the auto provider.
      return Boolean_IsOriginalConnectionBannerEnabledMethodAutoProvider.getInstance(scopeUnawareInjector);
    }
  }
}
