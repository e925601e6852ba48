/*
 * Supplies a Boolean for whether quick-cam video is enabled, which ComposeModule decides from two
 * inputs: FbSharedPreferences and CameraUtil. The instance path passes the provider itself to
 * CameraUtil.getInstance, so the provider also serves as an InjectorLike. The static path resolves
 * both inputs from the caller's injector.
 */
package com.facebook.orca.compose;

import com.facebook.common.quickcam.CameraUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Provider;

public final class Boolean_IsQuickCamVideoEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Boolean get() {
        return provideQuickCamVideoEnabled();
    }

    private static Boolean resolveQuickCamVideoEnabled(InjectorLike injector) {
        // Both inputs are looked up from the one injector that is passed in.
        return ComposeModule.isQuickCamVideoEnabled(injector.getInstance(FbSharedPreferences.class), CameraUtil.getInstance(injector));
    }

    public Boolean provideQuickCamVideoEnabled() {
        return ComposeModule.isQuickCamVideoEnabled(getInstance(FbSharedPreferences.class), CameraUtil.getInstance(this));
    }

    public static Boolean getQuickCamVideoEnabled(InjectorLike injector) {
        return resolveQuickCamVideoEnabled(injector);
    }

    /**
     * Returns a generated Provider bound to the injector rather than a computed flag.
     */
    public static Provider<Boolean> createProvider(InjectorLike injector) {
        return new Provider_Boolean_IsQuickCamVideoEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsQuickCamVideoEnabled__INJECTED_BY_TemplateInjector(injector, false);
    }
}
