/*
 * Lazy and Provider wrapper that hands out the PaymentCurrencyUtil singleton. get first asks for
 * an existing instance without an injector. Only when none exists does it build one through the
 * scope-unaware injector, entering the scope-aware injector's scope around creation when such an
 * injector is present.
 */
package com.facebook.messaging.payment.value.input;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_PaymentCurrencyUtil__com_facebook_messaging_payment_value_input_PaymentCurrencyUtil__INJECTED_BY_TemplateInjector
    implements Lazy<PaymentCurrencyUtil>, Provider<PaymentCurrencyUtil> {

  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  Provider_PaymentCurrencyUtil__com_facebook_messaging_payment_value_input_PaymentCurrencyUtil__INJECTED_BY_TemplateInjector(
    InjectorLike injector) {
    this.injector = injector;
    // Captured at construction and possibly null. In that case creation runs without entering a
    // scope.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public final PaymentCurrencyUtil get() {
    // We pass in null so that it's obvious we're relying upon the static.
    PaymentCurrencyUtil instance = PaymentCurrencyUtil.getInstance(null);
    // Fast path: once the singleton exists, no scope is entered.
    if (instance != null) {
      return instance;
    }
    ScopeUnawareInjector injector =
         this.injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return PaymentCurrencyUtil.getInstance(injector);
      } finally {
        // Restores the previous scope even if creation throws.
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return PaymentCurrencyUtil.getInstance(injector);
    }
  }
}
