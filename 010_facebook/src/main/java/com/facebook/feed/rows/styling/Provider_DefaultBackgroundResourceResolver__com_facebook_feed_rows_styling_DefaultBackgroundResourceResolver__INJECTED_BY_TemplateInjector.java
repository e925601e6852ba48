/*
 * Supplies a DefaultBackgroundResourceResolver on demand for both the Lazy and the Provider
 * contracts. It keeps only injector references and caches nothing itself, so each get() repeats
 * the lookup through the resolver's static getInstance. That lookup first passes no injector and
 * only consults the application injector when the first attempt yields null.
 */
package com.facebook.feed.rows.styling;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_DefaultBackgroundResourceResolver__com_facebook_feed_rows_styling_DefaultBackgroundResourceResolver__INJECTED_BY_TemplateInjector implements Lazy<DefaultBackgroundResourceResolver>, Provider<DefaultBackgroundResourceResolver> {
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;
    private final InjectorLike injectorLike;

    @Override
    public final DefaultBackgroundResourceResolver get() {
        return getResolver();
    }

    Provider_DefaultBackgroundResourceResolver__com_facebook_feed_rows_styling_DefaultBackgroundResourceResolver__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        // This constructor leaves the scope-aware injector null, so lookups from such an instance
        // take the branch that enters no extra scope.
        this.scopeAwareInjector = null;
    }

    private DefaultBackgroundResourceResolver getResolver() {
        DefaultBackgroundResourceResolver resolver = DefaultBackgroundResourceResolver.getInstance(null);
        if (resolver == null) {
            ScopeUnawareInjector unawareInjector = this.injectorLike.getApplicationInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                java.lang.Object scope = this.scopeAwareInjector.enterScope();
                try {
                    resolver = DefaultBackgroundResourceResolver.getInstance(unawareInjector);
                } finally {
                    // Runs in finally so the entered scope is always left, even when getInstance
                    // throws.
                    this.scopeAwareInjector.exitScope(scope);
                }
            } else {
                resolver = DefaultBackgroundResourceResolver.getInstance(unawareInjector);
            }
        }
        return resolver;
    }
}
