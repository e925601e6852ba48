/*
 * Lazy Provider for the hashed viewer context user id that always runs its computation inside the
 * scope-aware injector's scope. Each get enters the scope, delegates to
 * String_ViewerContextUserIdHashMethodAutoProvider.fromInjector with the scope-unaware injector,
 * and restores the prior scope in a finally block.
 */
package com.facebook.abtest.qe;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

public class Provider_String_ViewerContextUserIdHashMethodAutoProvider__java_lang_String__com_facebook_abtest_qe_annotations_ViewerContextUserIdHash__INJECTED_BY_TemplateInjector implements Provider<String> {
    private final InjectorLike injector;
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_String_ViewerContextUserIdHashMethodAutoProvider__java_lang_String__com_facebook_abtest_qe_annotations_ViewerContextUserIdHash__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injector = injectorLike;
        // There is no isScoped flag, so the scope-aware injector is always fetched here and must
        // be non-null for get to work.
        this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideUserIdHash();
    }

    public String provideUserIdHash() {
        ScopeUnawareInjector ScopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        // Scope is entered before fromInjector, which itself reads the context from the
        // scope-aware injector and fails without one.
        Object previousScope = this.scopeAwareInjector.enterScope();
        try {
            return String_ViewerContextUserIdHashMethodAutoProvider.fromInjector(ScopeUnawareInjector);
        } finally {
            this.scopeAwareInjector.exitScope(previousScope);
        }
    }
}
