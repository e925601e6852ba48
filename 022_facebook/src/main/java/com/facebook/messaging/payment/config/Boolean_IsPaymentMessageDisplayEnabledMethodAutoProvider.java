/*
 * Computes whether payment messages are displayed by passing the neue-mode flag and a
 * GatekeeperUtil to MessagesPaymentConfigModule.isPaymentMessageDisplayEnabled. The private static
 * method and get() build the same call, the first from an explicit injector and the second using
 * this provider as the injector. The public static method exposes the first path, and the factory
 * wraps it in an InjectedIsPaymentMessageDisplayEnabledProvider.
 */
package com.facebook.messaging.payment.config;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

import javax.inject.Provider;

public final class Boolean_IsPaymentMessageDisplayEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    private static Boolean __m__isPaymentMessageDisplayEnabled(InjectorLike injector) {
        return MessagesPaymentConfigModule.isPaymentMessageDisplayEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(injector), GatekeeperUtil.getInstance(injector));
    }

    @Override
    public Boolean get() {
        return MessagesPaymentConfigModule.isPaymentMessageDisplayEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(this), GatekeeperUtil.getInstance(this));
    }

    public static Boolean isPaymentMessageDisplayEnabled(InjectorLike injector) {
        return __m__isPaymentMessageDisplayEnabled(injector);
    }

    public static Provider<Boolean> createIsPaymentMessageDisplayEnabledProvider(InjectorLike injector) {
        return new InjectedIsPaymentMessageDisplayEnabledProvider(injector, false);
    }
}
