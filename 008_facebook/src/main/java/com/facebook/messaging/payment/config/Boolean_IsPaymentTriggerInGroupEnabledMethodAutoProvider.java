/*
 * Derives the in-group payment-trigger flag from two booleans passed to
 * MessagesPaymentConfigModule.provideIsPaymentTriggerInGroupEnabled: the mode flag and the
 * in-group trigger gatekeeper flag. get() resolves both through this provider.
 * isPaymentTriggerInGroupEnabled resolves them from a caller's injector. Both paths redo the
 * lookups every time.
 */
package com.facebook.messaging.payment.config;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

import javax.inject.Provider;

public final class Boolean_IsPaymentTriggerInGroupEnabledMethodAutoProvider extends AbstractProvider<Boolean> {

    @Override
    public final Boolean get() {
        // Each call repeats both flag lookups and the module call; nothing is kept.
        return compute();
    }

    private Boolean compute() {
        return MessagesPaymentConfigModule.provideIsPaymentTriggerInGroupEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(this),
                Boolean_IsPaymentTriggerInGroupGkEnabledGatekeeperAutoProvider.isPaymentTriggerInGroupGkEnabled(this));
    }

    private static Boolean computeFor(InjectorLike $injector) {
        return MessagesPaymentConfigModule.provideIsPaymentTriggerInGroupEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled($injector),
                Boolean_IsPaymentTriggerInGroupGkEnabledGatekeeperAutoProvider.isPaymentTriggerInGroupGkEnabled($injector));
    }

    public static Boolean isPaymentTriggerInGroupEnabled(InjectorLike injector) {
        return computeFor(injector);
    }

    public static Provider<Boolean> getProvider(InjectorLike injector) {
        // Builds a fresh provider object bound to the injector on each call.
        return new Provider_Boolean_IsPaymentTriggerInGroupEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_payment_config_IsPaymentTriggerInGroupEnabled__INJECTED_BY_TemplateInjector(injector);
    }

}
