/*
 * Supplies a Boolean for whether video sending is enabled, which ComposeModule derives from
 * MessagesVideoGatekeeperLogic. get resolves that logic object with the provider itself as the
 * injector. The static getVideoSendingEnabled resolves it from a caller's injector, and both feed
 * the same ComposeModule method.
 */
package com.facebook.orca.compose;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsVideoSendingEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Boolean get() {
        return provideVideoSendingEnabled();
    }

    private static Boolean resolveVideoSendingEnabled(InjectorLike injector) {
        return ComposeModule.isVideoSendingEnabled(MessagesVideoGatekeeperLogic.getInstance(injector));
    }

    public Boolean provideVideoSendingEnabled() {
        return ComposeModule.isVideoSendingEnabled(MessagesVideoGatekeeperLogic.getInstance(this));
    }

    public static Boolean getVideoSendingEnabled(InjectorLike injector) {
        return resolveVideoSendingEnabled(injector);
    }

    /**
     * Returns a generated Provider bound to this injector, not a precomputed value.
     */
    public static Provider<Boolean> createProvider(InjectorLike injector) {
        return new Provider_Boolean_IsVideoSendingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsVideoSendingEnabled__INJECTED_BY_TemplateInjector(injector, false);
    }
}
