/*
 * Provider that builds an UberbarDataSource on each get call. When created as scoped, it enters
 * the scope-aware injector's scope around construction and always exits it afterwards; otherwise
 * it builds directly from the scope-unaware injector.
 */
package com.facebook.tagging.data;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_UberbarDataSource__com_facebook_tagging_data_UberbarDataSource__INJECTED_BY_TemplateInjector implements Provider<UberbarDataSource> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override // javax.inject.Provider
    public UberbarDataSource get() {
        return createDataSource();
    }

    /**
     * The scoped flag decides once whether a scope-aware injector is kept; an unscoped provider
     * stores null and skips scoping.
     */
    Provider_UberbarDataSource__com_facebook_tagging_data_UberbarDataSource__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scoped) {
        this.injector = injectorLike;
        if (!scoped) {
            this.scopeAwareInjector = null;
            return;
        }
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    }

    public UberbarDataSource createDataSource() {
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        // The finally block exits the scope even when construction throws, so the entered scope is
        // never left open.
        if (this.scopeAwareInjector != null) {
            Object scope = this.scopeAwareInjector.enterScope();
            try {
                return UberbarDataSource.getInstance(scopeUnawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(scope);
            }
        } else {
            return UberbarDataSource.getInstance(scopeUnawareInjector);
        }
    }
}
