/*
 * Provider that computes neue mode on each get() by passing the scope-unaware injector to
 * Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled, which reads the manifest. The
 * scope-aware field is set to null in the constructor and is final, so load always runs the
 * unscoped branch. The scoped branch would enter and exit that injector's scope around the same
 * call.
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

    @Override
    public final Boolean get() {
        return load();
    }

    Provider_Boolean_IsNeueModeEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_config_IsNeueModeEnabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injector = injectorLike;
        this.scopeAwareInjector = null;
    }

    private Boolean load() {
        // The static path resolves ManifestReader from this scope-unaware injector.
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        Boolean isNeueModeEnabled;
        if (this.scopeAwareInjector != null) {
            Object scopeToken = this.scopeAwareInjector.enterScope();
            try {
                isNeueModeEnabled = Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(scopeUnawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(scopeToken);
            }
        } else {
            isNeueModeEnabled = Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(scopeUnawareInjector);
        }
        return isNeueModeEnabled;
    }
}
