/*
 * Supplies a fixed set of four gatekeeper names through GatekeeperSetProvider, one of them the
 * p2p_android_sync gatekeeper read by IsP2pPaymentsSyncProtocolEnabledProvider.
 */
package com.facebook.messaging.payment.config;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class MessagesPaymentConfigGateKeeperSetProvider implements GatekeeperSetProvider {
    @Inject
    public MessagesPaymentConfigGateKeeperSetProvider() {
    }

    /**
     * ImmutableSet keeps the returned set unmodifiable.
     */
    public ImmutableSet<String> getGatekeepers() {
        return ImmutableSet.of("p2p_android_send", "p2p_android_settings", "p2p_android_sync", "display_p2p_message_android");
    }

    private static MessagesPaymentConfigGateKeeperSetProvider createGateKeeperSetProvider(InjectorLike injector) {
        return new MessagesPaymentConfigGateKeeperSetProvider();
    }

    /**
     * Each call builds a new instance; since it holds no state, the instances are interchangeable.
     */
    public static MessagesPaymentConfigGateKeeperSetProvider getGateKeeperSetProvider(InjectorLike injector) {
        return createGateKeeperSetProvider(injector);
    }
}
