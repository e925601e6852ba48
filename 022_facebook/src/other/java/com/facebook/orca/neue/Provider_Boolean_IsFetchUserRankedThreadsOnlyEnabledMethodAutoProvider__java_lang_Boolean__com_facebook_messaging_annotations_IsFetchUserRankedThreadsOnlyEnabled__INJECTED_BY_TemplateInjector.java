/*
 * Provider that answers each get() by calling the companion class's getInstance, which reads the
 * user-ranked-threads flag from NeueSharedModule and ignores the injector it receives. When
 * constructed with scoping on, it captures a scope-aware injector once and runs every lookup
 * between enterScope and exitScope. Otherwise it calls through directly.
 */
package com.facebook.orca.neue;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsFetchUserRankedThreadsOnlyEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsFetchUserRankedThreadsOnlyEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean useScopeAwareInjector) {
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
            try {
                return Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider.getInstance(unscopedInjector);
            } finally {
                // Runs even if the lookup throws, so the caller's scope is always restored.
                this.scopeAwareInjector.exitScope(savedScope);
            }
        } else {
            return Boolean_IsFetchUserRankedThreadsOnlyEnabledMethodAutoProvider.getInstance(unscopedInjector);
        }
    }
}
