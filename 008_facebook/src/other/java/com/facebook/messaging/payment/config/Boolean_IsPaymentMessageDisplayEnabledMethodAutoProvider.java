/*
 * Derives the payment-message display flag from the pages-app mode flag and the display gatekeeper
 * flag, passed in that order to MessagesPaymentConfigModule.provideIsPaymentMessageDisplayEnabled.
 * get() resolves both through this provider. isPaymentMessageDisplayEnabled resolves them from the
 * injector it is given. Every call repeats the lookups.
 */
package com.facebook.messaging.payment.config;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.app.message.Boolean_IsNeueModeEnabledGatekeeperAutoProvider;

import javax.inject.Provider;

public final class Boolean_IsPaymentMessageDisplayEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public final Boolean get() {
        // Nothing is stored, so each get() reads both flags and calls the module again.
        return compute();
    }

    private Boolean compute() {
        // The two Boolean arguments share a type, so their order is the only thing telling the
        // module which is the mode flag.
        return MessagesPaymentConfigModule.provideIsPaymentMessageDisplayEnabled((Boolean) Boolean_IsNeueModeEnabledGatekeeperAutoProvider.provideNeueModeEnabled(this),
                (Boolean) Boolean_IsPaymentMessageDisplayGkEnabledGatekeeperAutoProvider.isPaymentMessageDisplayGkEnabled(this));
    }

    private static Boolean computeFor(InjectorLike $injector) {
        return MessagesPaymentConfigModule.provideIsPaymentMessageDisplayEnabled((Boolean) Boolean_IsNeueModeEnabledGatekeeperAutoProvider.provideNeueModeEnabled($injector),
                (Boolean) Boolean_IsPaymentMessageDisplayGkEnabledGatekeeperAutoProvider.isPaymentMessageDisplayGkEnabled($injector));
    }

    public static Boolean isPaymentMessageDisplayEnabled(InjectorLike injector) {
        return computeFor(injector);
    }

    public static Provider<Boolean> getProvider(InjectorLike injector) {
        // Each call returns a newly built provider object wrapping the injector.
        return new Provider_Boolean_IsPaymentMessageDisplayEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_payment_config_IsPaymentMessageDisplayEnabled__INJECTED_BY_TemplateInjector(injector);
    }

}
