/*
 * Derives the payments sync-protocol flag from four inputs passed to
 * MessagesPaymentConfigModule.provideIsP2pPaymentsSyncProtocolEnabled: the app's Product, the
 * shared preferences store, the mode flag and the sync-protocol gatekeeper flag. The instance path
 * gathers them through the provider itself. The static path gathers them through a caller-supplied
 * injector. Both build the arguments in the same order.
 */
package com.facebook.messaging.payment.config;

import com.facebook.config.application.Product;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.app.message.Boolean_IsNeueModeEnabledGatekeeperAutoProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import javax.inject.Provider;

public final class Boolean_IsP2pPaymentsSyncProtocolEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public final Boolean get() {
        // Each call gathers all four inputs again; no result is kept between calls.
        return compute();
    }

    private Boolean compute() {
        // The module method takes Product and preferences first, then the mode flag before the
        // gatekeeper flag. The last two are both Boolean, so a swap would compile silently.
        return MessagesPaymentConfigModule.provideIsP2pPaymentsSyncProtocolEnabled((Product) ProductMethodAutoProvider.provideProduct(this),
                (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(this),
                (Boolean) Boolean_IsNeueModeEnabledGatekeeperAutoProvider.provideNeueModeEnabled(this),
                (Boolean) Boolean_IsP2pPaymentsSyncProtocolGkEnabledGatekeeperAutoProvider.isP2pPaymentsSyncProtocolGkEnabled(this));
    }

    private static Boolean computeFor(InjectorLike $injector) {
        return MessagesPaymentConfigModule.provideIsP2pPaymentsSyncProtocolEnabled((Product) ProductMethodAutoProvider.provideProduct($injector),
                (FbSharedPreferences) FbSharedPreferencesImpl.getInstance($injector),
                (Boolean) Boolean_IsNeueModeEnabledGatekeeperAutoProvider.provideNeueModeEnabled($injector),
                (Boolean) Boolean_IsP2pPaymentsSyncProtocolGkEnabledGatekeeperAutoProvider.isP2pPaymentsSyncProtocolGkEnabled($injector));
    }

    public static Boolean isP2pPaymentsSyncProtocolEnabled(InjectorLike injector) {
        return computeFor(injector);
    }

    public static Provider<Boolean> getProvider(InjectorLike injector) {
        // A new provider object bound to the injector is built per call.
        return new Provider_Boolean_IsP2pPaymentsSyncProtocolEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_payment_config_IsP2pPaymentsSyncProtocolEnabled__INJECTED_BY_TemplateInjector(injector);
    }

}
