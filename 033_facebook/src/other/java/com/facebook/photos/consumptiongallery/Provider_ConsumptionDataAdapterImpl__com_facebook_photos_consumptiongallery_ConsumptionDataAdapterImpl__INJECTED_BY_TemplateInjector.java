/*
 * Provides ConsumptionDataAdapterImpl by calling its getInstance with the scope-unaware injector.
 * Unlike the other providers here, it has no useScope switch: the constructor always takes the
 * scope-aware injector, and every provide call enters a scope first and exits it in finally.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

public class Provider_ConsumptionDataAdapterImpl__com_facebook_photos_consumptiongallery_ConsumptionDataAdapterImpl__INJECTED_BY_TemplateInjector implements Provider<ConsumptionDataAdapterImpl> {
    private final InjectorLike injector;
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_ConsumptionDataAdapterImpl__com_facebook_photos_consumptiongallery_ConsumptionDataAdapterImpl__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injector = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    }

    @Override
    public ConsumptionDataAdapterImpl get() {
        return provide();
    }

    public ConsumptionDataAdapterImpl provide() {
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        // The previous-scope token returned here is what exitScope needs to restore the earlier
        // state.
        Object previousScope = this.scopeAwareInjector.enterScope();
        try {
            ConsumptionDataAdapterImpl instance = ConsumptionDataAdapterImpl.getInstance(scopeUnawareInjector);
            return instance;
        } finally {
            this.scopeAwareInjector.exitScope(previousScope);
        }
    }
}
