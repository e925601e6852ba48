/*
 * Same pattern for ExperimentalFooterBackgroundStyleResolver: get, for Provider or Lazy callers,
 * delegates to getResolver, which calls the resolver's static getInstance with a null injector
 * and, only when that returns null, calls it again with the application injector's scope-unaware
 * injector, inside the scope-aware injector's scope if that field is set.
 */
package com.facebook.feedplugins.base.footer;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provider and Lazy view of the ExperimentalFooterBackgroundStyleResolver singleton. get returns the one
 * shared instance from getInstance.
 */
public class Provider_ExperimentalFooterBackgroundStyleResolver__com_facebook_feedplugins_base_footer_ExperimentalFooterBackgroundStyleResolver__INJECTED_BY_TemplateInjector implements Lazy<ExperimentalFooterBackgroundStyleResolver>, Provider<ExperimentalFooterBackgroundStyleResolver> {
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;
    /**
     * Source of the application injector used when the resolver has to be built.
     */
    private final InjectorLike injectorLike;

    @Override
    public final ExperimentalFooterBackgroundStyleResolver get() {
        return getResolver();
    }

    /**
     * The only constructor; it keeps the injector and leaves scopeAwareInjector null, so the
     * scoped branch in getResolver is not taken for instances made here.
     */
    Provider_ExperimentalFooterBackgroundStyleResolver__com_facebook_feedplugins_base_footer_ExperimentalFooterBackgroundStyleResolver__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        this.scopeAwareInjector = null;
    }

    private ExperimentalFooterBackgroundStyleResolver getResolver() {
        ExperimentalFooterBackgroundStyleResolver resolver = ExperimentalFooterBackgroundStyleResolver.getInstance(null);
        if (resolver == null) {
            // If nothing exists yet, the resolver is built
            // through the application's scope-unaware injector.
            ScopeUnawareInjector unawareInjector = this.injectorLike.getApplicationInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                java.lang.Object scope = this.scopeAwareInjector.enterScope();
                try {
                    resolver = ExperimentalFooterBackgroundStyleResolver.getInstance(unawareInjector);
                } finally {
                    // Runs whether or not getInstance throws, pairing every enterScope with an
                    // exitScope.
                    this.scopeAwareInjector.exitScope(scope);
                }
            } else {
                resolver = ExperimentalFooterBackgroundStyleResolver.getInstance(unawareInjector);
            }
        }
        return resolver;
    }
}
