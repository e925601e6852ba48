/*
 * Supplies the card-verification flag by passing the Neue-mode flag and the gatekeeper utility to
 * the config module's rule. The static get serves callers that hold an injector, the instance get
 * resolves the same inputs through this provider, and getProvider returns a Provider that
 * evaluates the rule on demand.
 */
package com.facebook.messaging.payment.config;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

import javax.inject.Provider;

public final class Boolean_IsP2pPaymentCardVerificationEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  public static Boolean get(InjectorLike injector) {
    return MessagesPaymentConfigModule.isP2pPaymentCardVerificationEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(injector), com.facebook.gk.GatekeeperUtil.getInstance(injector));
  }

  public static Provider<Boolean> getProvider(final InjectorLike injector) {
    // The returned provider holds only the injector and recomputes the flag on every get, so
    // gatekeeper changes show up without rebuilding it.
    return new Provider_Boolean_IsP2pPaymentCardVerificationEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_payment_config_IsP2pPaymentCardVerificationEnabled__INJECTED_BY_TemplateInjector(injector);
  }

  @Override
  public final Boolean get() {
    return MessagesPaymentConfigModule.isP2pPaymentCardVerificationEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(this), GatekeeperUtil.getInstance(this));
  }
}
