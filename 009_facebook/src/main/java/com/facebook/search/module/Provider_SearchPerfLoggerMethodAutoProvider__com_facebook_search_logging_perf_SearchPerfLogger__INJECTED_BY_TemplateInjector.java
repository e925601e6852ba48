/*
 * Wraps an injector as a javax Provider of SearchPerfLogger. Each get() runs provideLogger, which
 * asks SearchPerfLoggerMethodAutoProvider for a logger through the scope-unaware form of the
 * injector. When a scope-aware injector is held, the lookup runs between enterScope and exitScope.
 */
package com.facebook.search.module;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;
import com.facebook.search.logging.perf.SearchPerfLogger;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_SearchPerfLoggerMethodAutoProvider__com_facebook_search_logging_perf_SearchPerfLogger__INJECTED_BY_TemplateInjector implements Provider<SearchPerfLogger> {
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;
    private final InjectorLike injector;

    @Override
    public SearchPerfLogger get() {
        return provideLogger();
    }

    /**
     * Package-private so that SearchPerfLoggerMethodAutoProvider.getProvider can create it.
     */
    Provider_SearchPerfLoggerMethodAutoProvider__com_facebook_search_logging_perf_SearchPerfLogger__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = null;
    }

    private SearchPerfLogger provideLogger() {
        SearchPerfLogger searchPerfLogger;
        // The scope-unaware injector is fetched on every call, not stored.
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            // The context returned by enterScope must be handed back to exitScope; the finally
            // ensures this even if the lookup throws.
            Object context = this.scopeAwareInjector.enterScope();
            try {
                searchPerfLogger = SearchPerfLoggerMethodAutoProvider.getInstance(scopeUnawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(context);
            }
        } else {
            searchPerfLogger = SearchPerfLoggerMethodAutoProvider.getInstance(scopeUnawareInjector);
        }
        return searchPerfLogger;
    }
}
