/*
 * Adapts PlacesFeatures to a javax.inject Provider, so that each get() call resolves the
 * context-scoped instance through PlacesFeatures.getInstance. The scope-aware injector is captured
 * once at construction, while the scope-unaware injector is looked up again on every call.
 */
package com.facebook.places.features;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

public class Provider_PlacesFeatures__com_facebook_places_features_PlacesFeatures__INJECTED_BY_TemplateInjector implements Provider<PlacesFeatures> {
    private final InjectorLike injector;
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_PlacesFeatures__com_facebook_places_features_PlacesFeatures__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    }

    @Override
    public PlacesFeatures get() {
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        // The state returned here must be handed back to exitScope. The finally block does that
        // even when getInstance throws, for example the ProvisioningException raised when no
        // context is bound.
        Object scopeState = this.scopeAwareInjector.enterScope();
        try {
            PlacesFeatures instance = PlacesFeatures.getInstance(scopeUnawareInjector);
            return instance;
        } finally {
            this.scopeAwareInjector.exitScope(scopeState);
        }
    }
}
