/*
 * Derives the P2P send flag by passing two booleans to
 * MessagesPaymentConfigModule.provideAreP2pPaymentsSendEnabled. The mode flag comes from the
 * pages-app Boolean_IsNeueModeEnabledGatekeeperAutoProvider rather than the one used by the
 * group-send provider. The second input is the send gatekeeper flag. The instance path resolves
 * both through the provider itself, and the static path resolves them from a supplied injector.
 */
package com.facebook.messaging.payment.config;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.app.message.Boolean_IsNeueModeEnabledGatekeeperAutoProvider;

import javax.inject.Provider;

public final class Boolean_AreP2pPaymentsSendEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public final Boolean get() {
        // No caching: each get() repeats both lookups and the module call.
        return compute();
    }

    private Boolean compute() {
        // Both arguments are Boolean, so swapping them would still compile. The mode flag must
        // stay first.
        return MessagesPaymentConfigModule.provideAreP2pPaymentsSendEnabled((Boolean) Boolean_IsNeueModeEnabledGatekeeperAutoProvider.provideNeueModeEnabled(this),
                (Boolean) Boolean_AreP2pPaymentsSendGkEnabledGatekeeperAutoProvider.areP2pPaymentsSendGkEnabled(this));
    }

    private static Boolean computeFor(InjectorLike $injector) {
        return MessagesPaymentConfigModule.provideAreP2pPaymentsSendEnabled((Boolean) Boolean_IsNeueModeEnabledGatekeeperAutoProvider.provideNeueModeEnabled($injector),
                (Boolean) Boolean_AreP2pPaymentsSendGkEnabledGatekeeperAutoProvider.areP2pPaymentsSendGkEnabled($injector));
    }

    public static Boolean areP2pPaymentsSendEnabled(InjectorLike injector) {
        return computeFor(injector);
    }

    public static Provider<Boolean> getProvider(InjectorLike injector) {
        // Returns a new provider object wrapping the injector on each call.
        return new Provider_Boolean_AreP2pPaymentsSendEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_payment_config_AreP2pPaymentsSendEnabled__INJECTED_BY_TemplateInjector(injector);
    }

}
