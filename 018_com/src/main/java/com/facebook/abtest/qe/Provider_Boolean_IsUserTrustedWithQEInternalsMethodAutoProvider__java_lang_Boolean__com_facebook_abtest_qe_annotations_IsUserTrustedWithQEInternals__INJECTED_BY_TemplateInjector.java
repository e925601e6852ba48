/*
 * Lazy Provider for the trusted-with-QE-internals Boolean: each get delegates to
 * Boolean_IsUserTrustedWithQEInternalsMethodAutoProvider.fromInjector with the injector's
 * scope-unaware injector, so the value is recomputed on every call and nothing is cached here.
 * When built with isScoped true it captures the scope-aware injector at construction and brackets
 * that computation with enterScope and exitScope.
 */
package com.facebook.abtest.qe;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsUserTrustedWithQEInternalsMethodAutoProvider__java_lang_Boolean__com_facebook_abtest_qe_annotations_IsUserTrustedWithQEInternals__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_Boolean_IsUserTrustedWithQEInternalsMethodAutoProvider__java_lang_Boolean__com_facebook_abtest_qe_annotations_IsUserTrustedWithQEInternals__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean isScoped) {
        this.injector = injectorLike;
        // With isScoped false the field stays null and provideUserTrusted skips scope handling;
        // the matching getProvider in this package passes false.
        if (isScoped) {
            this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return provideUserTrusted();
    }

    public Boolean provideUserTrusted() {
        // The scope-unaware injector is looked up again on every call instead of being stored in a
        // field.
        ScopeUnawareInjector ScopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            Object previousScope = this.scopeAwareInjector.enterScope();
            try {
                return Boolean_IsUserTrustedWithQEInternalsMethodAutoProvider.fromInjector(ScopeUnawareInjector);
            } finally {
                // Runs in finally so the previous scope is restored even when the computation
                // throws, leaving no entered scope behind.
                this.scopeAwareInjector.exitScope(previousScope);
            }
        }
        return Boolean_IsUserTrustedWithQEInternalsMethodAutoProvider.fromInjector(ScopeUnawareInjector);
    }
}
