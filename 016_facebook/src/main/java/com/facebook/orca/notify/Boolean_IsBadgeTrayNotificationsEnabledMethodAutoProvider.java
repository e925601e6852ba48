/*
 * Supplies the badge-tray notifications Boolean through the injector by passing the Neue-mode flag
 * and the GatekeeperUtil instance to MessagesNotificationModule.isBadgeTrayNotificationsEnabled.
 * The static path (getInstance, then createInstance) and the provider path (provide, then get)
 * build the same call. Both resolve the two inputs on every call, and this class keeps no result
 * between calls.
 */
package com.facebook.orca.notify;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

import javax.inject.Provider;

public final class Boolean_IsBadgeTrayNotificationsEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Object provide() {
        // provide is the untyped entry point from AbstractProvider; it defers to get so both entry
        // points return the same value.
        return get();
    }

    private static Boolean createInstance(InjectorLike injectorLike) {
        return MessagesNotificationModule.isBadgeTrayNotificationsEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(injectorLike), GatekeeperUtil.getInstance(injectorLike));
    }

    public Boolean get() {
        // This provider acts as its own injector for resolving both inputs, mirroring what
        // createInstance does with a passed injector.
        return MessagesNotificationModule.isBadgeTrayNotificationsEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(this), GatekeeperUtil.getInstance(this));
    }

    public static Boolean getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public static Provider<Boolean> getProvider(InjectorLike injectorLike) {
        // Hands back a Provider wrapper instead of a value, so the lookup runs only when the
        // caller invokes get.
        return new Provider_Boolean_IsBadgeTrayNotificationsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsBadgeTrayNotificationsEnabled__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
