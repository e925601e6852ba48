/*
 * Injector-facing provider for DynamicContactDataCache. Each get enters the scope-aware injector's
 * scope, asks DynamicContactDataCache.getInstance for the user-scoped instance through the
 * scope-unaware injector, and restores the previous scope afterwards.
 */
package com.facebook.contacts.cache;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

public class Provider_DynamicContactDataCache__com_facebook_contacts_cache_DynamicContactDataCache__INJECTED_BY_TemplateInjector implements Provider<DynamicContactDataCache> {
    private final InjectorLike injector;
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public DynamicContactDataCache get() {
        return provideInstance();
    }

    Provider_DynamicContactDataCache__com_facebook_contacts_cache_DynamicContactDataCache__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injector = injectorLike;
        // Captured once here and reused for every enter and exit pair.
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    }

    public DynamicContactDataCache provideInstance() {
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        Object previousScope = this.scopeAwareInjector.enterScope();
        try {
            return DynamicContactDataCache.getInstance(scopeUnawareInjector);
        } finally {
            // Kept in finally so the previous scope is restored even when getInstance throws, for
            // example outside a context scope.
            this.scopeAwareInjector.exitScope(previousScope);
        }
    }
}
