/*
 * Supplies the Neue mode flag by fetching a ManifestReader from an injector and passing it to
 * NeueSharedModule.getIsNeueModeEnabled. getInstance uses the injector it is given, while get uses
 * this provider itself as the injector. getProvider returns a template provider with scope
 * handling off.
 */
package com.facebook.orca.neue;

import com.facebook.common.manifest.ManifestReader;
import com.facebook.common.manifest.ManifestReaderMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsNeueModeEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    private static Boolean createInstance(InjectorLike injector) {
        return NeueSharedModule.getIsNeueModeEnabled((ManifestReader) ManifestReaderMethodAutoProvider.getInstance(injector));
    }

    @Override
    public Boolean get() {
        // Here the provider itself serves as the injector for the reader lookup.
        return NeueSharedModule.getIsNeueModeEnabled((ManifestReader) ManifestReaderMethodAutoProvider.getInstance(this));
    }

    public static Boolean getInstance(InjectorLike singletonInjector) {
        return createInstance(singletonInjector);
    }

    public static Provider<Boolean> getProvider(InjectorLike injector) {
        return new Provider_Boolean_IsNeueModeEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_config_IsNeueModeEnabled__INJECTED_BY_TemplateInjector(injector, false);
    }
}
