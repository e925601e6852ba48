/*
 * Supplies the flag for fetching only user-ranked threads, read from NeueSharedModule; neither
 * getInstance nor get consults the injector, so every path returns that module's current value.
 */
package com.facebook.orca.neue;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    private static Boolean createInstance(InjectorLike injector) {
        return NeueSharedModule.getIsFetchUserRankedThreadsOnlyEnabled();
    }

    @Override
    public Boolean get() {
        return NeueSharedModule.getIsFetchUserRankedThreadsOnlyEnabled();
    }

    public static Boolean getInstance(InjectorLike singletonInjector) {
        return createInstance(singletonInjector);
    }

    /**
     * Wraps this lookup in a template provider built with scoping off, so its get() calls
     * getInstance directly.
     */
    public static Provider<Boolean> getProvider(InjectorLike injector) {
        return new Provider_Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsFetchUserRankedThreadsOnlyEnabled__INJECTED_BY_TemplateInjector(injector, false);
    }
}
