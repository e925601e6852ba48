/*
 * Computes the GraphQL-mode flag from the fetch-thread gatekeeper value and a
 * PrefsThreadKeyConverter, using ThreadsModelModule.isGraphqlModeEnabled. The batched-request,
 * pinned-thread and search-thread providers all read this value as their first input, so a change
 * to how it is computed changes all three. No result is stored, and each call recomputes it.
 */
package com.facebook.orca.threads;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.cache.PrefsThreadKeyConverter;

import javax.inject.Provider;

public final class Boolean_IsGraphqlModeEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    public final Boolean get() {
        return provideValue();
    }

    private Boolean provideValue() {
        return ThreadsModelModule.isGraphqlModeEnabled((Boolean) Boolean_IsGraphqlFetchThreadEnabledGkGatekeeperAutoProvider.getInstance(this), (PrefsThreadKeyConverter) PrefsThreadKeyConverter.getInstance(this));
    }

    private static Boolean createValue(InjectorLike injector) {
        // Used by the static path that the other GraphQL providers call through getInstance with
        // their own injector.
        return ThreadsModelModule.isGraphqlModeEnabled((Boolean) Boolean_IsGraphqlFetchThreadEnabledGkGatekeeperAutoProvider.getInstance(injector), (PrefsThreadKeyConverter) PrefsThreadKeyConverter.getInstance(injector));
    }

    public static Boolean getInstance(InjectorLike injector) {
        return createValue(injector);
    }

    public static Provider<Boolean> getProvider(InjectorLike injector) {
        return new Provider_Boolean_IsGraphqlModeEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_sync_annotations_IsGraphqlModeEnabled__INJECTED_BY_TemplateInjector(injector);
    }
}
