/*
 * Hands out the DefaultFooterBackgroundStyleResolver from its static getInstance, both as a
 * Provider and as a Lazy. getResolver first calls getInstance with no injector, and only on a null
 * result fetches the application's scope-unaware injector and calls again with it, wrapped in the
 * scope-aware injector's scope when one is set.
 */
package com.facebook.feedplugins.base.footer;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provider and Lazy view of the DefaultFooterBackgroundStyleResolver singleton. get returns the one
 * shared instance from getInstance.
 */
public class Provider_DefaultFooterBackgroundStyleResolver__com_facebook_feedplugins_base_footer_DefaultFooterBackgroundStyleResolver__INJECTED_BY_TemplateInjector implements Lazy<DefaultFooterBackgroundStyleResolver>, Provider<DefaultFooterBackgroundStyleResolver> {
    /**
     * Nullable; the only constructor sets it to null, so getResolver takes the branch without a
     * scope.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;
    private final InjectorLike injectorLike;

    @Override
    public final DefaultFooterBackgroundStyleResolver get() {
        // Each call goes through getResolver; this provider keeps no resolver of its own.
        return getResolver();
    }

    Provider_DefaultFooterBackgroundStyleResolver__com_facebook_feedplugins_base_footer_DefaultFooterBackgroundStyleResolver__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        this.scopeAwareInjector = null;
    }

    private DefaultFooterBackgroundStyleResolver getResolver() {
        DefaultFooterBackgroundStyleResolver resolver = DefaultFooterBackgroundStyleResolver.getInstance(null);
        if (resolver == null) {
            // If nothing exists yet, the resolver is built
            // through the application's scope-unaware injector.
            ScopeUnawareInjector unawareInjector = this.injectorLike.getApplicationInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                java.lang.Object scope = this.scopeAwareInjector.enterScope();
                // The finally exits the scope even when building the resolver throws, so the scope
                // entered here never outlives the call.
                try {
                    resolver = DefaultFooterBackgroundStyleResolver.getInstance(unawareInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(scope);
                }
            } else {
                resolver = DefaultFooterBackgroundStyleResolver.getInstance(unawareInjector);
            }
        }
        return resolver;
    }
}
