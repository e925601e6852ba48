/*
 * javax.inject Provider that creates a CheckinPrefetcher on each get call. It resolves the
 * instance through the scope-unaware injector while holding open a scope entered on the
 * scope-aware injector.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

public class Provider_CheckinPrefetcher__com_facebook_places_checkin_protocol_CheckinPrefetcher__INJECTED_BY_TemplateInjector implements Provider<CheckinPrefetcher> {
    private final InjectorLike injectorLike;
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public CheckinPrefetcher get() {
        return provide();
    }

    Provider_CheckinPrefetcher__com_facebook_places_checkin_protocol_CheckinPrefetcher__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        // The scope-aware injector is looked up once and reused for every get, while the
        // scope-unaware one is fetched on each call.
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    }

    /**
     * exitScope sits in finally, so the entered scope is left even if getInstance throws. The
     * token returned by enterScope must be passed back to exitScope.
     */
    private CheckinPrefetcher provide() {
        ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
        Object scope = this.scopeAwareInjector.enterScope();
        try {
            CheckinPrefetcher prefetcher = CheckinPrefetcher.getInstance(injector);
            return prefetcher;
        } finally {
            this.scopeAwareInjector.exitScope(scope);
        }
    }
}
