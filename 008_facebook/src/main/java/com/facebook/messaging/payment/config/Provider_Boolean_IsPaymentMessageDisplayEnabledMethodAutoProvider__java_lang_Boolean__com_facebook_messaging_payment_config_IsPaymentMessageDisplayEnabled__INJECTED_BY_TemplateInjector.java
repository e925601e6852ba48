/*
 * Supplies a Boolean on demand by passing the injector's scope-unaware view to the static
 * isPaymentMessageDisplayEnabled method on
 * Boolean_IsPaymentMessageDisplayEnabledMethodAutoProvider and returning its answer. get delegates
 * to computeValue on every call and stores nothing, so each call returns what that method reports
 * at that moment.
 */
package com.facebook.messaging.payment.config;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsPaymentMessageDisplayEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_payment_config_IsPaymentMessageDisplayEnabled__INJECTED_BY_TemplateInjector
    implements Provider<Boolean>{
  @Nullable private final ScopeAwareInjector scopeAwareInjector;
  private final InjectorLike injectorLike;

  Provider_Boolean_IsPaymentMessageDisplayEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_payment_config_IsPaymentMessageDisplayEnabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;

    // No scope-aware injector is set here, so computeValue takes the direct-call branch.
    scopeAwareInjector = null;
  }

  @Override
  public Boolean get() {
    return computeValue();
  }

  private Boolean computeValue() {
    // Resolved again from the wrapped injector on every call.
    final ScopeUnawareInjector scopeUnawareInjector =
        injectorLike.getInjector().getScopeUnawareInjector();

    if (scopeAwareInjector != null) {
      // The previous scope is restored in finally, even if the lookup throws.
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsPaymentMessageDisplayEnabledMethodAutoProvider.isPaymentMessageDisplayEnabled(scopeUnawareInjector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsPaymentMessageDisplayEnabledMethodAutoProvider.isPaymentMessageDisplayEnabled(scopeUnawareInjector);
    }
  }
}
