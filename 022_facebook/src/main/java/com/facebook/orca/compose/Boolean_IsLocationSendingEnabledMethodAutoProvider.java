/*
 * Supplies a Boolean saying whether location sending is on, which ComposeModule works out from the
 * app's FbAppType. get resolves FbAppType through the provider's own getInstance. The static
 * getLocationSendingEnabled resolves it from a caller's injector instead. Both routes end in the
 * same ComposeModule check, so they give the same answer for the same injector.
 */
package com.facebook.orca.compose;

import com.facebook.config.application.FbAppType;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsLocationSendingEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Boolean get() {
        return provideLocationSendingEnabled();
    }

    private static Boolean resolveLocationSendingEnabled(InjectorLike injector) {
        return ComposeModule.isLocationSendingEnabled(injector.getInstance(FbAppType.class));
    }

    public Boolean provideLocationSendingEnabled() {
        return ComposeModule.isLocationSendingEnabled(getInstance(FbAppType.class));
    }

    /**
     * Static entry for callers that hold only an InjectorLike; no provider object is created.
     */
    public static Boolean getLocationSendingEnabled(InjectorLike injector) {
        return resolveLocationSendingEnabled(injector);
    }

    /**
     * Returns a generated Provider bound to the given injector rather than a value computed now.
     */
    public static Provider<Boolean> createProvider(InjectorLike injector) {
        return new Provider_Boolean_IsLocationSendingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsLocationSendingEnabled__INJECTED_BY_TemplateInjector(injector, false);
    }
}
