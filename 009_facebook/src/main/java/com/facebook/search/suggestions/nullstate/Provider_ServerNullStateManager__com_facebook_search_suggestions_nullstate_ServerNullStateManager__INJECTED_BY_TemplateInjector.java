/*
 * Provides ServerNullStateManager by passing the wrapped injector's scope-unaware injector to its
 * getInstance. get simply delegates to provide.
 */
package com.facebook.search.suggestions.nullstate;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ServerNullStateManager__com_facebook_search_suggestions_nullstate_ServerNullStateManager__INJECTED_BY_TemplateInjector implements Provider<ServerNullStateManager> {
    private final InjectorLike injectorLike;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public ServerNullStateManager get() {
        return provide();
    }

    Provider_ServerNullStateManager__com_facebook_search_suggestions_nullstate_ServerNullStateManager__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        this.scopeAwareInjector = null;
    }

    private ServerNullStateManager provide() {
        ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
        // With a scope-aware injector present, the lookup runs between enterScope and exitScope.
        if (this.scopeAwareInjector != null) {
            Object token = this.scopeAwareInjector.enterScope();
            try {
                ServerNullStateManager manager = ServerNullStateManager.getInstance(injector);
                return manager;
            } finally {
                // The token returned by enterScope is handed back here in finally, so the scope is
                // left even when getInstance throws.
                this.scopeAwareInjector.exitScope(token);
            }
        } else {
            return ServerNullStateManager.getInstance(injector);
        }
    }
}
