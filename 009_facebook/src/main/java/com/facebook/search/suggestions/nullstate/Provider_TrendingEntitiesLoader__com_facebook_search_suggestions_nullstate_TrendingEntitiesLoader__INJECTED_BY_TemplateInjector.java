/*
 * Serves TrendingEntitiesLoader both as a Lazy and as a Provider, and get delegates to provide.
 * The scope-aware injector is captured once at construction. provide first asks getInstance with
 * no injector, and only when that yields null does it resolve the loader through the scope-unaware
 * injector, inside the captured scope when there is one.
 */
package com.facebook.search.suggestions.nullstate;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TrendingEntitiesLoader__com_facebook_search_suggestions_nullstate_TrendingEntitiesLoader__INJECTED_BY_TemplateInjector implements Lazy<TrendingEntitiesLoader>, Provider<TrendingEntitiesLoader> {
    private final InjectorLike injectorLike;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public TrendingEntitiesLoader get() {
        return provide();
    }

    Provider_TrendingEntitiesLoader__com_facebook_search_suggestions_nullstate_TrendingEntitiesLoader__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    }

    private TrendingEntitiesLoader provide() {
        // Reuse the singleton if it already exists.
        TrendingEntitiesLoader loader = TrendingEntitiesLoader.getInstance(null);
        // A null result means no instance exists yet, so it must be resolved through an injector.
        if (loader == null) {
            ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                // The token from enterScope goes back to exitScope in the finally block, so the
                // scope is restored even if creation throws.
                Object token = this.scopeAwareInjector.enterScope();
                try {
                    loader = TrendingEntitiesLoader.getInstance(injector);
                } finally {
                    this.scopeAwareInjector.exitScope(token);
                }
            } else {
                loader = TrendingEntitiesLoader.getInstance(injector);
            }
        }
        return loader;
    }
}
