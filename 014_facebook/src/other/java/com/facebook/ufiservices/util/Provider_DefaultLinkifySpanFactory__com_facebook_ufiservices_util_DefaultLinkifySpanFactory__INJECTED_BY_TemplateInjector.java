/*
 * Supplies DefaultLinkifySpanFactory as both a Provider and a Lazy, and get() delegates to
 * createDefaultLinkifySpanFactory. That method returns an instance already obtainable without an
 * injector, or else requests one with the scope-unaware injector. If the scope-aware injector
 * captured in the constructor is present, the request is bracketed by enterScope and exitScope.
 * The token from entering is passed back on exit.
 */
package com.facebook.ufiservices.util;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_DefaultLinkifySpanFactory__com_facebook_ufiservices_util_DefaultLinkifySpanFactory__INJECTED_BY_TemplateInjector implements Lazy<DefaultLinkifySpanFactory>, Provider<DefaultLinkifySpanFactory> {
    private final InjectorLike injectorLike;

    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public final DefaultLinkifySpanFactory get() {
        return createDefaultLinkifySpanFactory();
    }

    Provider_DefaultLinkifySpanFactory__com_facebook_ufiservices_util_DefaultLinkifySpanFactory__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        // Captured once at construction and may be null; createDefaultLinkifySpanFactory checks it
        // before each lookup that needs an injector.
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    }

    private DefaultLinkifySpanFactory createDefaultLinkifySpanFactory() {
        // Without an injector only an already created instance is returned.
        DefaultLinkifySpanFactory factory = DefaultLinkifySpanFactory.getInstance((InjectorLike) null);
        if (factory == null) {
            ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                Object scopeToken = this.scopeAwareInjector.enterScope();
                try {
                    factory = DefaultLinkifySpanFactory.getInstance(scopeUnawareInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(scopeToken);
                }
            } else {
                // With no scope-aware injector, the lookup runs without any scope bracket.
                factory = DefaultLinkifySpanFactory.getInstance(scopeUnawareInjector);
            }
        }
        return factory;
    }
}
