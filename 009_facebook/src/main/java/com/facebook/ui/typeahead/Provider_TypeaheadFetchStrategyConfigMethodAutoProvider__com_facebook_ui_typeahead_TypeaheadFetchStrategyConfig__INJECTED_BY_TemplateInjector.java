/*
 * Lazy provider that builds the fetch strategy config on each get by passing the scope-unaware
 * injector to TypeaheadFetchStrategyConfigMethodAutoProvider.getConfig. When a scope-aware
 * injector is held, creation runs inside its scope, and a finally block exits that scope even if
 * building the config throws.
 */
package com.facebook.ui.typeahead;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TypeaheadFetchStrategyConfigMethodAutoProvider__com_facebook_ui_typeahead_TypeaheadFetchStrategyConfig__INJECTED_BY_TemplateInjector implements Provider<TypeaheadFetchStrategyConfig> {
    private final InjectorLike injectorLike;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public TypeaheadFetchStrategyConfig get() {
        return create();
    }

    Provider_TypeaheadFetchStrategyConfigMethodAutoProvider__com_facebook_ui_typeahead_TypeaheadFetchStrategyConfig__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        this.scopeAwareInjector = null;
    }

    private TypeaheadFetchStrategyConfig create() {
        // The injector is resolved on every call and nothing is cached here, so each get builds
        // the config again.
        ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            Object scopeState = this.scopeAwareInjector.enterScope();
            try {
                TypeaheadFetchStrategyConfig config = TypeaheadFetchStrategyConfigMethodAutoProvider.getConfig(injector);
                return config;
            } finally {
                this.scopeAwareInjector.exitScope(scopeState);
            }
        } else {
            return TypeaheadFetchStrategyConfigMethodAutoProvider.getConfig(injector);
        }
    }
}
