/*
 * Lazy Provider for the should-persist-recent-experiments Boolean: every get calls
 * Boolean_ShouldPersistRecentExperimentsMethodAutoProvider.fromInjector with the scope-unaware
 * injector and returns a fresh result. The constructor flag decides whether a scope-aware injector
 * is captured; if it is, the computation runs between enterScope and exitScope, with the prior
 * scope handed back on exit.
 */
package com.facebook.abtest.qe;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_ShouldPersistRecentExperimentsMethodAutoProvider__java_lang_Boolean__com_facebook_abtest_qe_annotations_ShouldPersistRecentExperiments__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_Boolean_ShouldPersistRecentExperimentsMethodAutoProvider__java_lang_Boolean__com_facebook_abtest_qe_annotations_ShouldPersistRecentExperiments__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean isScoped) {
        this.injector = injectorLike;
        // Only a true flag fetches the scope-aware injector; the getProvider that builds this
        // class passes false, so the field is null there.
        if (isScoped) {
            this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return provideShouldPersist();
    }

    public Boolean provideShouldPersist() {
        ScopeUnawareInjector ScopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            // enterScope returns the prior scope token, which must be passed back to exitScope to
            // restore it.
            Object previousScope = this.scopeAwareInjector.enterScope();
            try {
                return Boolean_ShouldPersistRecentExperimentsMethodAutoProvider.fromInjector(ScopeUnawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(previousScope);
            }
        }
        // Unscoped path taken when the field is null; the result is the same call made without
        // scope bracketing.
        return Boolean_ShouldPersistRecentExperimentsMethodAutoProvider.fromInjector(ScopeUnawareInjector);
    }
}
