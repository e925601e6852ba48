/*
 * Provider whose get() returns a BoostPostInsightsObjective from getInstance, using the
 * scope-unaware injector. If a scope-aware injector existed at construction time, each creation is
 * wrapped in enterScope and exitScope; otherwise the objective is built directly.
 */
package com.facebook.adinterfaces.objective;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_BoostPostInsightsObjective__com_facebook_adinterfaces_objective_BoostPostInsightsObjective__INJECTED_BY_TemplateInjector implements Provider<BoostPostInsightsObjective> {

    @Nullable private final ScopeAwareInjector scopeAwareInjector;
    private final InjectorLike injectorLike;

    @Override
    public BoostPostInsightsObjective get() {
        return createObjective();
    }

    Provider_BoostPostInsightsObjective__com_facebook_adinterfaces_objective_BoostPostInsightsObjective__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injectorLike = injector;
        // Captured once at construction and nullable. Whether it is null decides which branch
        // every get() takes.
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    }

    private BoostPostInsightsObjective createObjective() {
        ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();

        if (scopeAwareInjector != null) {
            Object scope = scopeAwareInjector.enterScope();
            try {
                return BoostPostInsightsObjective.getInstance(injector);
            }
            finally {
                // The finally block exits the scope on both a normal return and an exception.
                scopeAwareInjector.exitScope(scope);
            }
        }
        // Used when the scope-aware injector is null, so no scope is entered.
        return BoostPostInsightsObjective.getInstance(injector);
    }

}
