/*
 * Wraps an injector as a javax Provider that works out the card-verification flag afresh on each
 * get, by taking the injector's scope-unaware form and handing it to the auto-provider's static
 * get. The optional scope-aware injector, when present, brackets that call with enter and exit.
 * The one constructor sets it to null, so calls take the direct branch.
 */
package com.facebook.messaging.payment.config;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsP2pPaymentCardVerificationEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_payment_config_IsP2pPaymentCardVerificationEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injectorLike;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public final Boolean get() {
    return provideInstance();
  }

  Provider_Boolean_IsP2pPaymentCardVerificationEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_payment_config_IsP2pPaymentCardVerificationEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injectorLike = injector;
    this.scopeAwareInjector = null;
  }

  private Boolean provideInstance() {
    // The scope-unaware injector is fetched before the branch so both paths resolve inputs the
    // same way.
    ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
    if (this.scopeAwareInjector != null) {
      Object restoredState = this.scopeAwareInjector.enterScope();
      try {
        return Boolean_IsP2pPaymentCardVerificationEnabledMethodAutoProvider.get(injector);
      } finally {
        // In finally, so the earlier scope state is restored even when the computation throws.
        this.scopeAwareInjector.exitScope(restoredState);
      }
    } else {
      return Boolean_IsP2pPaymentCardVerificationEnabledMethodAutoProvider.get(injector);
    }
  }
}
