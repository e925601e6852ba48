/*
 * Supplies a Boolean on demand by handing the injector's scope-unaware view to the static
 * isPaymentTriggerEnabled method on Boolean_IsPaymentTriggerEnabledMethodAutoProvider and
 * returning its result. get forwards to computeValue on each call and caches nothing, so the
 * answer follows that method at call time.
 */
package com.facebook.messaging.payment.config;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsPaymentTriggerEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_payment_config_IsPaymentTriggerEnabled__INJECTED_BY_TemplateInjector
    implements Provider<Boolean>{
  @Nullable private final ScopeAwareInjector scopeAwareInjector;
  private final InjectorLike injectorLike;

  Provider_Boolean_IsPaymentTriggerEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_payment_config_IsPaymentTriggerEnabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;

    // The scope-aware injector is left null, so computeValue calls the static method directly.
    scopeAwareInjector = null;
  }

  @Override
  public Boolean get() {
    return computeValue();
  }

  private Boolean computeValue() {
    // Taken from the wrapped injector anew on each call.
    final ScopeUnawareInjector scopeUnawareInjector =
        injectorLike.getInjector().getScopeUnawareInjector();

    if (scopeAwareInjector != null) {
      // The finally puts the previous scope back even when the lookup throws.
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsPaymentTriggerEnabledMethodAutoProvider.isPaymentTriggerEnabled(scopeUnawareInjector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsPaymentTriggerEnabledMethodAutoProvider.isPaymentTriggerEnabled(scopeUnawareInjector);
    }
  }
}
