/*
 * Supplies a Boolean for whether the media tray is enabled, which ComposeModule derives from
 * FbSharedPreferences. get goes through provideMediaTrayEnabled, which looks the preferences up
 * through the provider itself. The static getMediaTrayEnabled looks them up from a given injector
 * instead, and both routes end in ComposeModule.isMediaTrayEnabled.
 */
package com.facebook.orca.compose;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Provider;

public final class Boolean_IsMediaTrayEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    @Override
    public Boolean get() {
        return provideMediaTrayEnabled();
    }

    private static Boolean resolveMediaTrayEnabled(InjectorLike injector) {
        return ComposeModule.isMediaTrayEnabled(injector.getInstance(FbSharedPreferences.class));
    }

    public Boolean provideMediaTrayEnabled() {
        return ComposeModule.isMediaTrayEnabled(getInstance(FbSharedPreferences.class));
    }

    public static Boolean getMediaTrayEnabled(InjectorLike injector) {
        return resolveMediaTrayEnabled(injector);
    }

    /**
     * Returns a generated Provider tied to this injector instead of a computed flag.
     */
    public static Provider<Boolean> createProvider(InjectorLike injector) {
        return new Provider_Boolean_IsMediaTrayEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsMediaTrayEnabled__INJECTED_BY_TemplateInjector(injector, false);
    }
}
