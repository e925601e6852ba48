/*
 * Defers creation of ExperimentalPaddingStyleResolver until get() is called on this Lazy or
 * Provider, and then delegates to the resolver's static getInstance. Nothing is cached in the
 * provider. A null-injector call returns an existing singleton; otherwise the application's
 * scope-unaware injector is passed in to build it.
 */
package com.facebook.feed.rows.styling;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ExperimentalPaddingStyleResolver__com_facebook_feed_rows_styling_ExperimentalPaddingStyleResolver__INJECTED_BY_TemplateInjector implements Lazy<ExperimentalPaddingStyleResolver>, Provider<ExperimentalPaddingStyleResolver> {
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;
    private final InjectorLike injectorLike;

    @Override
    public final ExperimentalPaddingStyleResolver get() {
        return getResolver();
    }

    Provider_ExperimentalPaddingStyleResolver__com_facebook_feed_rows_styling_ExperimentalPaddingStyleResolver__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        this.scopeAwareInjector = null;
    }

    private ExperimentalPaddingStyleResolver getResolver() {
        // With null, getInstance only returns an instance already created and may return null.
        ExperimentalPaddingStyleResolver resolver = ExperimentalPaddingStyleResolver.getInstance(null);
        if (resolver == null) {
            // Creating the resolver through this injector also fetches
            // DefaultPaddingStyleResolver's singleton, which it wraps.
            ScopeUnawareInjector unawareInjector = this.injectorLike.getApplicationInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                java.lang.Object scope = this.scopeAwareInjector.enterScope();
                try {
                    resolver = ExperimentalPaddingStyleResolver.getInstance(unawareInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(scope);
                }
            } else {
                resolver = ExperimentalPaddingStyleResolver.getInstance(unawareInjector);
            }
        }
        return resolver;
    }
}
