/*
 * Gives Provider<Boolean> consumers the result of
 * Boolean_AreXMAsEnabledGatekeeperAutoProvider.isXmasEnabled. get() forwards to provideValue,
 * which passes the scope-unaware injector from the wrapped injector to isXmasEnabled. The value is
 * computed afresh on every call.
 */
package com.facebook.messaging.xma;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_AreXMAsEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_xma_annotations_AreXMAsEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provideValue();
    }

    Provider_Boolean_AreXMAsEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_xma_annotations_AreXMAsEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        // No scope-aware injector is kept, so provideValue calls isXmasEnabled directly without
        // entering a scope.
        this.scopeAwareInjector = null;
    }

    private Boolean provideValue() {
        // The scope-unaware injector is fetched before branching, so both paths hand isXmasEnabled
        // the same injector view.
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        Boolean xmasEnabled;
        if (this.scopeAwareInjector != null) {
            Object scopeToken = this.scopeAwareInjector.enterScope();
            try {
                xmasEnabled = Boolean_AreXMAsEnabledGatekeeperAutoProvider.isXmasEnabled(scopeUnawareInjector);
                return xmasEnabled;
            } finally {
                // Runs in finally so the entered scope is left even if isXmasEnabled throws.
                this.scopeAwareInjector.exitScope(scopeToken);
            }
        } else {
            xmasEnabled = Boolean_AreXMAsEnabledGatekeeperAutoProvider.isXmasEnabled(scopeUnawareInjector);
            return xmasEnabled;
        }
    }
}
