/*
 * Supplies the recent-installation flag straight from
 * NeueSharedModule.getIsRecentDiodeInstallation; the injector given to getInstance is never read,
 * and get returns the same module value.
 */
package com.facebook.orca.neue;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsRecentDiodeInstallationMethodAutoProvider extends AbstractProvider<Boolean> {
    private static Boolean createInstance(InjectorLike injector) {
        return NeueSharedModule.getIsRecentDiodeInstallation();
    }

    @Override
    public Boolean get() {
        return NeueSharedModule.getIsRecentDiodeInstallation();
    }

    public static Boolean getInstance(InjectorLike singletonInjector) {
        return createInstance(singletonInjector);
    }

    /**
     * The false argument builds the template provider without a scope-aware injector, so its
     * lookups run outside any scope.
     */
    public static Provider<Boolean> getProvider(InjectorLike injector) {
        return new Provider_Boolean_IsRecentDiodeInstallationMethodAutoProvider__java_lang_Boolean__com_facebook_orca_neue_annotations_IsRecentDiodeInstallation__INJECTED_BY_TemplateInjector(injector, false);
    }
}
