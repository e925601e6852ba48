/*
 * Reports the payment-config gatekeeper names as a fixed set of eight strings through the
 * GatekeeperSetProvider interface. The class holds no state.
 */
package com.facebook.messaging.payment.config;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class MessagesPaymentConfigGateKeeperSetProvider implements GatekeeperSetProvider {

    private static MessagesPaymentConfigGateKeeperSetProvider createInstance() {
        return new MessagesPaymentConfigGateKeeperSetProvider();
    }

    /**
     * Returns a new instance on every call, not a shared one.
     */
    public static MessagesPaymentConfigGateKeeperSetProvider getInstance() {
        return createInstance();
    }

    @Inject
    public MessagesPaymentConfigGateKeeperSetProvider() {
    }

    @Override
    public final ImmutableSet<String> getGatekeepers() {
        // A new immutable set is built per call, and iteration follows the order the names are
        // listed here.
        return ImmutableSet.of("p2p_android_send",
                "p2p_android_settings",
                "p2p_android_sync",
                "p2p_android_group_send",
                "display_p2p_message_android",
                "p2p_android_perceived_latency",
                "p2p_message_trigger",
                "p2p_message_trigger_in_group");

    }
}
