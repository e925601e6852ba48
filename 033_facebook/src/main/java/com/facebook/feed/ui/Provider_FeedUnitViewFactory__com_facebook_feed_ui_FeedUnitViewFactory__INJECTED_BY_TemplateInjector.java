/*
 * Resolves FeedUnitViewFactory for injection as both a Provider and a Lazy. get first asks for an
 * existing instance without an injector. Only if that gives null does it fetch the scope-unaware
 * injector and call getInstance again, wrapped in the scope-aware scope when one was captured at
 * construction.
 */
package com.facebook.feed.ui;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The single get method serves both the Provider and the Lazy interfaces.
 */
public class Provider_FeedUnitViewFactory__com_facebook_feed_ui_FeedUnitViewFactory__INJECTED_BY_TemplateInjector implements Lazy<FeedUnitViewFactory>, Provider<FeedUnitViewFactory> {
    private final InjectorLike injectorLike;

    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    /**
     * With scopeAware false, scopeAwareInjector is null and lookups run outside any entered scope.
     */
    Provider_FeedUnitViewFactory__com_facebook_feed_ui_FeedUnitViewFactory__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scopeAware) {
        this.injectorLike = injectorLike;
        if (scopeAware) {
            this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override
    public FeedUnitViewFactory get() {
        return createFactory();
    }

    public FeedUnitViewFactory createFactory() {
        // Without an injector this only returns an instance that already exists.
        FeedUnitViewFactory factory = FeedUnitViewFactory.getInstance(null);
        // A null factory means no instance exists yet, so the full injector is needed to build
        // one.
        if (factory == null) {
            ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                // The finally block returns the token to exitScope, so a failing getInstance still
                // leaves the scope.
                Object scopeToken = this.scopeAwareInjector.enterScope();
                try {
                    factory = FeedUnitViewFactory.getInstance(injector);
                } finally {
                    this.scopeAwareInjector.exitScope(scopeToken);
                }
            } else {
                factory = FeedUnitViewFactory.getInstance(injector);
            }
        }
        return factory;
    }
}
