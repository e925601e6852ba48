/*
 * Hands out DefaultPaddingStyleResolver through the Lazy and Provider interfaces by delegating
 * every get() to the resolver's static getInstance. Nothing is cached here, so each call repeats
 * the lookup. A first attempt passes no injector, and only a null result leads to fetching the
 * application injector's scope-unaware view for a second attempt, wrapped in the optional scope
 * when one is set.
 */
package com.facebook.feed.rows.styling;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_DefaultPaddingStyleResolver__com_facebook_feed_rows_styling_DefaultPaddingStyleResolver__INJECTED_BY_TemplateInjector implements Lazy<DefaultPaddingStyleResolver>, Provider<DefaultPaddingStyleResolver> {
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;
    private final InjectorLike injectorLike;

    @Override
    public final DefaultPaddingStyleResolver get() {
        return getResolver();
    }

    Provider_DefaultPaddingStyleResolver__com_facebook_feed_rows_styling_DefaultPaddingStyleResolver__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        // Constructed this way, the provider has no scope-aware injector, and resolution runs
        // unscoped.
        this.scopeAwareInjector = null;
    }

    private DefaultPaddingStyleResolver getResolver() {
        DefaultPaddingStyleResolver resolver = DefaultPaddingStyleResolver.getInstance((InjectorLike) null);
        if (resolver == null) {
            // Taken from the application injector rather than the injector given to the
            // constructor.
            ScopeUnawareInjector unawareInjector = this.injectorLike.getApplicationInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                java.lang.Object scope = this.scopeAwareInjector.enterScope();
                try {
                    resolver = DefaultPaddingStyleResolver.getInstance(unawareInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(scope);
                }
            } else {
                resolver = DefaultPaddingStyleResolver.getInstance(unawareInjector);
            }
        }
        return resolver;
    }
}
