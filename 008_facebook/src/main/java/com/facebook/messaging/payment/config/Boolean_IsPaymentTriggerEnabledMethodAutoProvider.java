/*
 * Derives the payment-trigger flag by giving
 * MessagesPaymentConfigModule.provideIsPaymentTriggerEnabled the mode flag and the trigger
 * gatekeeper flag. The instance path gets both from the provider itself. The static path gets them
 * from an injector the caller passes in. The value is recomputed on every call.
 */
package com.facebook.messaging.payment.config;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

import javax.inject.Provider;

public final class Boolean_IsPaymentTriggerEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public final Boolean get() {
        // Recomputes on each call; there is no cached answer to invalidate.
        return compute();
    }

    private Boolean compute() {
        return MessagesPaymentConfigModule.provideIsPaymentTriggerEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(this),
                Boolean_IsPaymentTriggerGkEnabledGatekeeperAutoProvider.isPaymentTriggerGkEnabled(this));
    }

    private static Boolean computeFor(InjectorLike $injector) {
        return MessagesPaymentConfigModule.provideIsPaymentTriggerEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled($injector),
                Boolean_IsPaymentTriggerGkEnabledGatekeeperAutoProvider.isPaymentTriggerGkEnabled($injector));
    }

    public static Boolean isPaymentTriggerEnabled(InjectorLike injector) {
        return computeFor(injector);
    }

    public static Provider<Boolean> getProvider(InjectorLike injector) {
        // A new provider object tied to the given injector is created on each call.
        return new Provider_Boolean_IsPaymentTriggerEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_payment_config_IsPaymentTriggerEnabled__INJECTED_BY_TemplateInjector(injector);
    }

}
