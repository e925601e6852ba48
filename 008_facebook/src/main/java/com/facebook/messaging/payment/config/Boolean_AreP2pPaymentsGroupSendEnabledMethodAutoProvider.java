/*
 * Derives the group-send payment flag by passing two booleans to
 * MessagesPaymentConfigModule.provideAreP2pPaymentsGroupSendEnabled: the mode flag from
 * Boolean_IsNeueModeEnabledMethodAutoProvider and the group-send gatekeeper flag. The instance
 * path resolves both inputs through the provider itself. The static path resolves them from an
 * injector the caller supplies. Nothing is cached, so both inputs are looked up again on every
 * call.
 */
package com.facebook.messaging.payment.config;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

import javax.inject.Provider;

public final class Boolean_AreP2pPaymentsGroupSendEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public final Boolean get() {
        // Each get() repeats both lookups and the module call rather than returning a stored
        // value.
        return compute();
    }

    private Boolean compute() {
        return MessagesPaymentConfigModule.provideAreP2pPaymentsGroupSendEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(this),
                Boolean_AreP2pPaymentsGroupSendGkEnabledGatekeeperAutoProvider.areP2pPaymentsGroupSendGkEnabled(this));
    }

    private static Boolean computeFor(InjectorLike $injector) {
        return MessagesPaymentConfigModule.provideAreP2pPaymentsGroupSendEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled($injector),
                Boolean_AreP2pPaymentsGroupSendGkEnabledGatekeeperAutoProvider.areP2pPaymentsGroupSendGkEnabled($injector));
    }

    public static Boolean areP2pPaymentsGroupSendEnabled(InjectorLike injector) {
        return computeFor(injector);
    }

    public static Provider<Boolean> getProvider(InjectorLike injector) {
        // Each call builds a new provider object bound to the given injector.
        return new Provider_Boolean_AreP2pPaymentsGroupSendEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_payment_config_AreP2pPaymentsGroupSendEnabled__INJECTED_BY_TemplateInjector(injector);
    }
}
