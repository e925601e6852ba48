/*
 * Lazy and Provider for the DefaultLinkifySpanFactory singleton. get first probes with a null
 * injector, which never creates anything. Only if no instance exists does it create one through
 * the current scope-unaware injector, inside the scope captured at construction when there is one.
 * Nothing is cached here; the single instance is held by DefaultLinkifySpanFactory itself.
 */
package com.facebook.ufiservices.util;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_DefaultLinkifySpanFactory__com_facebook_ufiservices_util_DefaultLinkifySpanFactory__INJECTED_BY_TemplateInjector implements Lazy<DefaultLinkifySpanFactory>, Provider<DefaultLinkifySpanFactory> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public DefaultLinkifySpanFactory get() {
        return getFactory();
    }

    Provider_DefaultLinkifySpanFactory__com_facebook_ufiservices_util_DefaultLinkifySpanFactory__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean withScope) {
        this.injector = injector;
        if (withScope) {
            // The injector captured is the one current when this provider is built, not when get
            // is called.
            this.scopeAwareInjector = this.injector.getInjectorThreadStack().getCurrentInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public DefaultLinkifySpanFactory getFactory() {
        // A null injector only returns the existing instance or null, so this is the cheap path
        // once the singleton exists.
        DefaultLinkifySpanFactory instance = DefaultLinkifySpanFactory.getInstance(null);
        if (instance == null) {
            ScopeUnawareInjector unscopedInjector = this.injector.getInjectorThreadStack().getCurrentInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                // The captured scope is exited in finally, so a failed creation still restores the
                // previous scope.
                Object scope = this.scopeAwareInjector.enterScope();
                try {
                    instance = DefaultLinkifySpanFactory.getInstance(unscopedInjector);
                } finally {
                    this.scopeAwareInjector.exitScope(scope);
                }
            } else {
                instance = DefaultLinkifySpanFactory.getInstance(unscopedInjector);
            }
        }
        return instance;
    }
}
