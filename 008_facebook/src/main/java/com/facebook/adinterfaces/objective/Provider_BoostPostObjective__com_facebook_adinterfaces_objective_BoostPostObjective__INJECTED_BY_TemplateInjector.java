/*
 * Provider for BoostPostObjective: each get() calls BoostPostObjective.getInstance, which
 * constructs a new objective with all its components. If a scope-aware injector is present, that
 * construction happens inside an entered scope that is exited afterwards.
 */
package com.facebook.adinterfaces.objective;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_BoostPostObjective__com_facebook_adinterfaces_objective_BoostPostObjective__INJECTED_BY_TemplateInjector implements Provider<BoostPostObjective> {

    @Nullable private final ScopeAwareInjector scopeAwareInjector;
    private final InjectorLike injectorLike;

    @Override
    public BoostPostObjective get() {
        return createObjective();
    }

    Provider_BoostPostObjective__com_facebook_adinterfaces_objective_BoostPostObjective__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injectorLike = injector;
        // Stored once at construction. A null value makes every get() build the objective outside
        // any scope.
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    }

    private BoostPostObjective createObjective() {
        ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();

        if (scopeAwareInjector != null) {
            Object scope = scopeAwareInjector.enterScope();
            try {
                return BoostPostObjective.getInstance(injector);
            }
            finally {
                // Exits the scope even when construction throws, so no scope is left open.
                scopeAwareInjector.exitScope(scope);
            }
        }
        // Only reached when no scope-aware injector exists.
        return BoostPostObjective.getInstance(injector);
    }
}
