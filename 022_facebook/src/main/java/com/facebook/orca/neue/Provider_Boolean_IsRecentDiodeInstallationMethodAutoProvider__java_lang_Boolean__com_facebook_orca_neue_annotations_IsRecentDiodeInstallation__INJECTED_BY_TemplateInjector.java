/*
 * Provider of the recent-installation flag that delegates each get() to the static
 * getRecentDiodeInstallation, which takes no injector. When built with scoping on, it captures a
 * scope-aware injector once and wraps every lookup in enterScope and exitScope. With scoping off,
 * the lookup runs directly. Nothing is cached, so every call computes the value anew.
 */
package com.facebook.orca.neue;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsRecentDiodeInstallationMethodAutoProvider__java_lang_Boolean__com_facebook_orca_neue_annotations_IsRecentDiodeInstallation__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    /**
     * getProvider in the companion class passes false, so providers built there skip scope
     * handling.
     */
    Provider_Boolean_IsRecentDiodeInstallationMethodAutoProvider__java_lang_Boolean__com_facebook_orca_neue_annotations_IsRecentDiodeInstallation__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean useScopeAwareInjector) {
        this.injector = injector;
        if (useScopeAwareInjector) {
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override
    public Boolean get() {
        ScopeUnawareInjector unscopedInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            // Provide within the captured scope, then restore the previous one
            Object savedScope = this.scopeAwareInjector.enterScope();
            // Because of finally, the saved scope is restored even when the lookup throws.
            try {
                return Boolean_IsRecentDiodeInstallationMethodAutoProvider.getRecentDiodeInstallation();
            } finally {
                this.scopeAwareInjector.exitScope(savedScope);
            }
        } else {
            // Same lookup as the scoped branch, without entering any scope.
            return Boolean_IsRecentDiodeInstallationMethodAutoProvider.getRecentDiodeInstallation();
        }
    }
}
