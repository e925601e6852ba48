/*
 * Provider that recomputes the Neue mode flag on every get() by calling isNeueModeEnabled with the
 * injector's scope-unaware view. A constructor flag decides whether a scope-aware injector is
 * captured. If it is, each lookup runs inside that scope and the previous scope is restored
 * afterwards.
 */
package com.facebook.orca.neue;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsNeueModeEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_config_IsNeueModeEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_Boolean_IsNeueModeEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_config_IsNeueModeEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean useScopeAwareInjector) {
        this.injector = injector;
        if (useScopeAwareInjector) {
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override
    public Boolean get() {
        // Fetched on each call, so the only injector view the provider keeps between calls is the
        // scope-aware one.
        ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            // Provide within the captured scope, then restore the previous one
            Object savedScope = this.scopeAwareInjector.enterScope();
            try {
                return Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(unscopedInjector);
            } finally {
                this.scopeAwareInjector.exitScope(savedScope);
            }
        } else {
            return Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(unscopedInjector);
        }
    }
}
