/*
 * Provider for LocalAwarenessObjective: each get() builds a new objective through getInstance with
 * the scope-unaware injector. When a scope-aware injector was found at construction, the build
 * runs inside enterScope and exitScope; otherwise no scope is used.
 */
package com.facebook.adinterfaces.objective;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_LocalAwarenessObjective__com_facebook_adinterfaces_objective_LocalAwarenessObjective__INJECTED_BY_TemplateInjector implements Provider<LocalAwarenessObjective> {

    @Nullable private final ScopeAwareInjector scopeAwareInjector;
    private final InjectorLike injectorLike;

    @Override
    public LocalAwarenessObjective get() {
        return createObjective();
    }

    Provider_LocalAwarenessObjective__com_facebook_adinterfaces_objective_LocalAwarenessObjective__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injectorLike = injector;
        // Looked up once at construction and nullable. It decides, for every later get(), whether
        // a scope is entered.
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    }

    private LocalAwarenessObjective createObjective() {
        ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();

        if (scopeAwareInjector != null) {
            Object scope = scopeAwareInjector.enterScope();
            try {
                return LocalAwarenessObjective.getInstance(injector);
            }
            finally {
                // Executed on normal return and on exception alike, so the entered scope is always
                // exited.
                scopeAwareInjector.exitScope(scope);
            }
        }
        // Taken when scopeAwareInjector is null, so the objective is built without entering a
        // scope.
        return LocalAwarenessObjective.getInstance(injector);
    }
}
