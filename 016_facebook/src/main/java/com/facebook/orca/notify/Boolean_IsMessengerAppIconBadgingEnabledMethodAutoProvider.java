/*
 * Decides whether Messenger app-icon badging is on by handing four inputs to
 * MessagesNotificationModule.isMessengerAppIconBadgingEnabled. The inputs are the GatekeeperUtil
 * instance, the Neue-mode flag, and the HTC and Sony app-icon badging flags, each fetched from its
 * own provider. The static getInstance path uses a passed injector and the instance get path uses
 * this provider. Both build the same argument list, and neither keeps the result.
 */
package com.facebook.orca.notify;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

import javax.inject.Provider;

public final class Boolean_IsMessengerAppIconBadgingEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Object provide() {
        return get();
    }

    private static Boolean createInstance(InjectorLike injectorLike) {
        // Argument order is fixed by the module method: GatekeeperUtil first, then Neue mode, then
        // HTC, then Sony. Here GatekeeperUtil leads, whereas the badge-tray provider passes the
        // Neue flag first.
        return MessagesNotificationModule.isMessengerAppIconBadgingEnabled(GatekeeperUtil.getInstance(injectorLike), Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(injectorLike), Boolean_IsMessengerHTCAppIconBadgingEnabledGatekeeperAutoProvider.isHtcAppIconBadgingEnabled(injectorLike), Boolean_IsMessengerSonyAppIconBadgingEnabledGatekeeperAutoProvider.isSonyAppIconBadgingEnabled(injectorLike));
    }

    public Boolean get() {
        // Same four lookups as createInstance, with this provider as the injector, so both paths
        // must be edited together if an input is added.
        return MessagesNotificationModule.isMessengerAppIconBadgingEnabled(GatekeeperUtil.getInstance(this), Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(this), Boolean_IsMessengerHTCAppIconBadgingEnabledGatekeeperAutoProvider.isHtcAppIconBadgingEnabled(this), Boolean_IsMessengerSonyAppIconBadgingEnabledGatekeeperAutoProvider.isSonyAppIconBadgingEnabled(this));
    }

    public static Boolean getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public static Provider<Boolean> getProvider(InjectorLike injectorLike) {
        // Returns a deferred Provider; none of the four inputs is resolved until its get is
        // called.
        return new Provider_Boolean_IsMessengerAppIconBadgingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsMessengerAppIconBadgingEnabled__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
