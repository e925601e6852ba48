/*
 * Computes a Boolean for whether p2p payment sending is enabled by passing the neue-mode flag and
 * a GatekeeperUtil to MessagesPaymentConfigModule.areP2pPaymentsSendEnabled. The static entry
 * point resolves both inputs from an injector it is given, while get() resolves them through this
 * provider itself. The factory method wraps the static path in an
 * InjectedAreP2pPaymentsSendEnabledProvider.
 */
package com.facebook.messaging.payment.config;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

import javax.inject.Provider;

public final class Boolean_AreP2pPaymentsSendEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    private static Boolean __m__areP2pPaymentsSendEnabled(InjectorLike injector) {
        return MessagesPaymentConfigModule.areP2pPaymentsSendEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(injector), GatekeeperUtil.getInstance(injector));
    }

    @Override
    public Boolean get() {
        return MessagesPaymentConfigModule.areP2pPaymentsSendEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(this), GatekeeperUtil.getInstance(this));
    }

    public static Boolean areP2pPaymentsSendEnabled(InjectorLike injector) {
        return __m__areP2pPaymentsSendEnabled(injector);
    }

    public static Provider<Boolean> createAreP2pPaymentsSendEnabledProvider(InjectorLike injector) {
        // Passing false means the returned provider never enters a scope.
        return new InjectedAreP2pPaymentsSendEnabledProvider(injector, false);
    }
}
