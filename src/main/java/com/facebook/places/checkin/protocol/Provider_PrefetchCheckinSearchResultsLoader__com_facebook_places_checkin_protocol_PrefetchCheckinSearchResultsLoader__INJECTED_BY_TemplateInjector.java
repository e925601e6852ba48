/*
 * Each get() enters the injector's scope, asks PrefetchCheckinSearchResultsLoader.getInstance for
 * the loader through the scope-unaware injector, and leaves the scope again, even when that call
 * throws.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

/**
 * Provider that resolves a PrefetchCheckinSearchResultsLoader through the injector each time get()
 * is called.
 */
public class Provider_PrefetchCheckinSearchResultsLoader__com_facebook_places_checkin_protocol_PrefetchCheckinSearchResultsLoader__INJECTED_BY_TemplateInjector implements Provider<PrefetchCheckinSearchResultsLoader> {
    private final InjectorLike injectorLike;
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public PrefetchCheckinSearchResultsLoader get() {
        return provide();
    }

    Provider_PrefetchCheckinSearchResultsLoader__com_facebook_places_checkin_protocol_PrefetchCheckinSearchResultsLoader__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        // The scope-aware injector is taken once here; the scope-unaware one is looked up anew on
        // each call.
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    }

    private PrefetchCheckinSearchResultsLoader provide() {
        ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
        // The token returned here must go back to exitScope, so that the same scope is left.
        Object scope = this.scopeAwareInjector.enterScope();
        try {
            return PrefetchCheckinSearchResultsLoader.getInstance(injector);
        } finally {
            // This sits in finally, so the scope is left even when getInstance throws.
            this.scopeAwareInjector.exitScope(scope);
        }
    }
}
