/*
 * Provider that builds a BoostPostEditTargetingObjective on each get() by calling its static
 * getInstance with the scope-unaware injector. When a scope-aware injector is available, creation
 * runs between enterScope and exitScope; otherwise it runs without entering any scope.
 */
package com.facebook.adinterfaces.objective;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_BoostPostEditTargetingObjective__com_facebook_adinterfaces_objective_BoostPostEditTargetingObjective__INJECTED_BY_TemplateInjector implements Provider<BoostPostEditTargetingObjective> {

    @Nullable private final ScopeAwareInjector scopeAwareInjector;
    private final InjectorLike injectorLike;

    @Override
    public BoostPostEditTargetingObjective get() {
        return createObjective();
    }

    Provider_BoostPostEditTargetingObjective__com_facebook_adinterfaces_objective_BoostPostEditTargetingObjective__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injectorLike = injector;
        // Read once at construction. A null here means every later get() skips scope handling.
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    }

    private BoostPostEditTargetingObjective createObjective() {
        ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();

          if (scopeAwareInjector != null) {
              Object scope = scopeAwareInjector.enterScope();
              try {
                  return BoostPostEditTargetingObjective.getInstance(injector);
              }
              finally {
                  // Runs even if getInstance throws, so an entered scope is always exited.
                  scopeAwareInjector.exitScope(scope);
              }
          }
              // Reached only when no scope-aware injector was found.
              return BoostPostEditTargetingObjective.getInstance(injector);
          }
}
