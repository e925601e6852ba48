/*
 * Supplies a Boolean for whether the quick-cam popup is enabled, which ComposeModule decides from
 * FbSharedPreferences. The instance path (get, then provideQuickCamPopupEnabled) fetches the
 * preferences through the provider. The static path fetches them from a supplied injector.
 */
package com.facebook.orca.compose;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Provider;

public final class Boolean_IsQuickCamPopupEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Boolean get() {
        return provideQuickCamPopupEnabled();
    }

    private static Boolean resolveQuickCamPopupEnabled(InjectorLike injector) {
        return ComposeModule.isQuickCamPopupEnabled(injector.getInstance(FbSharedPreferences.class));
    }

    public Boolean provideQuickCamPopupEnabled() {
        return ComposeModule.isQuickCamPopupEnabled(getInstance(FbSharedPreferences.class));
    }

    /**
     * Usable without a provider instance; the result depends only on the preferences that this
     * injector resolves.
     */
    public static Boolean getQuickCamPopupEnabled(InjectorLike injector) {
        return resolveQuickCamPopupEnabled(injector);
    }

    /**
     * Returns a generated Provider for this injector, not the current value of the flag.
     */
    public static Provider<Boolean> createProvider(InjectorLike injector) {
        return new Provider_Boolean_IsQuickCamPopupEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsQuickCamPopupEnabled__INJECTED_BY_TemplateInjector(injector, false);
    }
}
