/*
 * Computes whether the p2p payments sync protocol is enabled by passing four inputs to
 * MessagesPaymentConfigModule.isP2pPaymentsSyncProtocolEnabled: the Product, the
 * FbSharedPreferences instance, the neue-mode flag and a GatekeeperUtil. The static path and get()
 * both resolve these inputs on every call, and nothing here stores the result, so each call
 * recomputes it.
 */
package com.facebook.messaging.payment.config;

import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Provider;

public final class Boolean_IsP2pPaymentsSyncProtocolEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    private static Boolean __m__isP2pPaymentsSyncProtocolEnabled(InjectorLike injector) {
        return MessagesPaymentConfigModule.isP2pPaymentsSyncProtocolEnabled(ProductMethodAutoProvider.getInstance(injector), injector.getInstance(FbSharedPreferences.class), Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(injector), GatekeeperUtil.getInstance(injector));
    }

    @Override
    public Boolean get() {
        // Here the provider itself serves as the injector for all four inputs, which mirrors what
        // the static path does with an explicit injector.
        return MessagesPaymentConfigModule.isP2pPaymentsSyncProtocolEnabled(ProductMethodAutoProvider.getInstance(this), getInstance(FbSharedPreferences.class), Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(this), GatekeeperUtil.getInstance(this));
    }

    public static Boolean isP2pPaymentsSyncProtocolEnabled(InjectorLike injector) {
        return __m__isP2pPaymentsSyncProtocolEnabled(injector);
    }

    public static Provider<Boolean> createIsP2pPaymentsSyncProtocolEnabledProvider(InjectorLike injector) {
        // With false, the wrapper skips scope handling.
        return new InjectedIsP2pPaymentsSyncProtocolEnabledProvider(injector, false);
    }
}
