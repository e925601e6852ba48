/*
 * Derives the perceived-latency flag from the mode flag and the perceived-latency gatekeeper flag,
 * both handed to MessagesPaymentConfigModule.provideIsP2pPerceivedLatencyEnabled. get() resolves
 * the inputs through this provider. isP2pPerceivedLatencyEnabled resolves the same inputs from a
 * supplied injector. Neither path keeps a result between calls.
 */
package com.facebook.messaging.payment.config;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

import javax.inject.Provider;

public final class Boolean_IsP2pPerceivedLatencyEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public final Boolean get() {
        // No result is stored, so each call reads both flags again before asking the module.
        return compute();
    }

    private Boolean compute() {
        return MessagesPaymentConfigModule.provideIsP2pPerceivedLatencyEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(this),
                Boolean_IsP2pPerceivedLatencyGkEnabledGatekeeperAutoProvider.isP2pPerceivedLatencyGkEnabled(this));
    }

    private static Boolean computeFor(InjectorLike $injector) {
        return MessagesPaymentConfigModule.provideIsP2pPerceivedLatencyEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled($injector),
                Boolean_IsP2pPerceivedLatencyGkEnabledGatekeeperAutoProvider.isP2pPerceivedLatencyGkEnabled($injector));
    }

    public static Boolean isP2pPerceivedLatencyEnabled(InjectorLike injector) {
        return computeFor(injector);
    }

    public static Provider<Boolean> getProvider(InjectorLike injector) {
        // Returns a newly built provider object wrapping the injector, one per call.
        return new Provider_Boolean_IsP2pPerceivedLatencyEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_payment_config_IsP2pPerceivedLatencyEnabled__INJECTED_BY_TemplateInjector(injector);
    }

}
