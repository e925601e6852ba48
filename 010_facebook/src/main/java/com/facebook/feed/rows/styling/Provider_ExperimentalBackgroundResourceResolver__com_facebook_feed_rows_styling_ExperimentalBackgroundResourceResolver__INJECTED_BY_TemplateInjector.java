/*
 * Provides ExperimentalBackgroundResourceResolver lazily to anyone holding a Lazy or Provider
 * reference, with get() delegating to the resolver's static getInstance. The provider stores
 * injectors only and never caches the result. It first asks for an already built singleton, then
 * falls back to building it from the application injector.
 */
package com.facebook.feed.rows.styling;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ExperimentalBackgroundResourceResolver__com_facebook_feed_rows_styling_ExperimentalBackgroundResourceResolver__INJECTED_BY_TemplateInjector implements Lazy<ExperimentalBackgroundResourceResolver>, Provider<ExperimentalBackgroundResourceResolver> {
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;
    private final InjectorLike injectorLike;

    @Override
    public final ExperimentalBackgroundResourceResolver get() {
        return getResolver();
    }

    Provider_ExperimentalBackgroundResourceResolver__com_facebook_feed_rows_styling_ExperimentalBackgroundResourceResolver__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        // Without a scope-aware injector, getResolver never enters a scope before delegating.
        this.scopeAwareInjector = null;
    }

    private ExperimentalBackgroundResourceResolver getResolver() {
        // Given null, getInstance never builds anything; it returns the singleton if one exists,
        // otherwise null.
        ExperimentalBackgroundResourceResolver resolver = ExperimentalBackgroundResourceResolver.getInstance(null);
        if (resolver == null) {
            // A non-null injector lets getInstance create the singleton if it is still absent; if
            // another thread created it first, the existing one is returned.
            ScopeUnawareInjector unawareInjector = this.injectorLike.getApplicationInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                java.lang.Object scope = this.scopeAwareInjector.enterScope();
                try {
                    resolver = ExperimentalBackgroundResourceResolver.getInstance(unawareInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(scope);
                }
            } else {
                resolver = ExperimentalBackgroundResourceResolver.getInstance(unawareInjector);
            }
        }
        return resolver;
    }
}
