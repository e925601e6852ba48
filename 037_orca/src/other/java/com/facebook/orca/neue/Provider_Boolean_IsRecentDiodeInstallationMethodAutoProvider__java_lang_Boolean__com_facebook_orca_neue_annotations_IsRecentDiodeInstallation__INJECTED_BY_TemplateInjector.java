/*
 * Provider that returns the recent-installation flag through
 * Boolean_IsRecentDiodeInstallationMethodAutoProvider.getRecentDiodeInstallation, which ends at
 * NeueSharedModule and returns false. Nothing is cached, so each get() repeats the lookup.
 */
package com.facebook.orca.neue;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsRecentDiodeInstallationMethodAutoProvider__java_lang_Boolean__com_facebook_orca_neue_annotations_IsRecentDiodeInstallation__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public final Boolean get() {
        return load();
    }

    Provider_Boolean_IsRecentDiodeInstallationMethodAutoProvider__java_lang_Boolean__com_facebook_orca_neue_annotations_IsRecentDiodeInstallation__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injector = injectorLike;
        this.scopeAwareInjector = null;
    }

    private Boolean load() {
        injector.getInjector().getScopeUnawareInjector();
        Boolean recentDiodeInstallation;
        // The scope-aware field is null from the constructor and final, so this branch is skipped.
        // If it were set, finally would exit the scope even when the getter throws.
        if (this.scopeAwareInjector != null) {
            Object scopeToken = this.scopeAwareInjector.enterScope();
            try {
                recentDiodeInstallation = Boolean_IsRecentDiodeInstallationMethodAutoProvider.getRecentDiodeInstallation();
            } finally {
                this.scopeAwareInjector.exitScope(scopeToken);
            }
        } else {
            recentDiodeInstallation = Boolean_IsRecentDiodeInstallationMethodAutoProvider.getRecentDiodeInstallation();
        }
        return recentDiodeInstallation;
    }
}
