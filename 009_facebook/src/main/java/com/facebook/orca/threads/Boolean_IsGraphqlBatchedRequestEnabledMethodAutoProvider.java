/*
 * Computes whether batched GraphQL requests are enabled by passing two Booleans, the GraphQL-mode
 * value and a gatekeeper value, to ThreadsModelModule.isGraphqlBatchedRequestEnabled. Both get()
 * and the static getInstance compute it this way. No result is stored here, so each call
 * recomputes it.
 */
package com.facebook.orca.threads;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsGraphqlBatchedRequestEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
    public final Boolean get() {
        return provideValue();
    }

    private Boolean provideValue() {
        // This provider is passed as the injector for both lookups, so they resolve through
        // whatever injector backs this provider.
        return ThreadsModelModule.isGraphqlBatchedRequestEnabled((Boolean) Boolean_IsGraphqlModeEnabledMethodAutoProvider.getInstance(this), (Boolean) Boolean_IsGraphqlBatchedRequestEnabledGkGatekeeperAutoProvider.getInstance(this));
    }

    private static Boolean createValue(InjectorLike injector) {
        return ThreadsModelModule.isGraphqlBatchedRequestEnabled((Boolean) Boolean_IsGraphqlModeEnabledMethodAutoProvider.getInstance(injector), (Boolean) Boolean_IsGraphqlBatchedRequestEnabledGkGatekeeperAutoProvider.getInstance(injector));
    }

    public static Boolean getInstance(InjectorLike injector) {
        return createValue(injector);
    }

    public static Provider<Boolean> getProvider(InjectorLike injector) {
        // Hands out a provider bound to the given injector, so the value is computed only when
        // that provider is asked for it.
        return new Provider_Boolean_IsGraphqlBatchedRequestEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_sync_annotations_IsGraphqlBatchedRequestEnabled__INJECTED_BY_TemplateInjector(injector);
    }
}
