/*
 * Creates a new ConnectionViewController on every get. It resolves the controller's dependencies
 * through the application injector's scope-unaware injector. If the provider was constructed as
 * scope-aware, the creation runs between enterScope and exitScope.
 */
package com.facebook.debug.connection;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ConnectionViewController__com_facebook_debug_connection_ConnectionViewController__INJECTED_BY_TemplateInjector implements Provider<ConnectionViewController> {
    private final InjectorLike injector;

    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public ConnectionViewController get() {
        return createController();
    }

    public ConnectionViewController createController() {
        ConnectionViewController controller;
        ScopeUnawareInjector scopeUnawareInjector = injector.getApplicationInjector().getScopeUnawareInjector();
        if(scopeAwareInjector != null) {
            // The previous scope is restored in the finally block even if construction throws.
            Object previousScope = scopeAwareInjector.enterScope();
            try {
                controller = ConnectionViewController.getInstance(scopeUnawareInjector);
            }
            finally {
                scopeAwareInjector.exitScope(previousScope);
            }
        } else {
controller = ConnectionViewController.getInstance(scopeUnawareInjector);

        }


        return controller;
    }

    Provider_ConnectionViewController__com_facebook_debug_connection_ConnectionViewController__INJECTED_BY_TemplateInjector(InjectorLike injectorlike, boolean scopeAware) {
        super();
        injector = injectorlike;
        // The scope-aware injector is looked up once, here, and reused by every later get.
        if(scopeAware)
            scopeAwareInjector = injector.getApplicationInjector().getScopeAwareInjector();
        else
            scopeAwareInjector = null;
    }
}
