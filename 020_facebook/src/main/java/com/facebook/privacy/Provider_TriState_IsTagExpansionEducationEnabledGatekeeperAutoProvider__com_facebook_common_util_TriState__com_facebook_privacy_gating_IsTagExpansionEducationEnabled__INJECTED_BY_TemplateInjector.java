/*
 * Produces the tag-expansion-education TriState each time get is called, by passing the
 * scope-unaware injector to
 * TriState_IsTagExpansionEducationEnabledGatekeeperAutoProvider.getTagExpansionEducationGate. The
 * isScoped flag chosen at construction decides whether every lookup runs inside the scope-aware
 * injector's scope or runs directly.
 */
package com.facebook.privacy;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TriState_IsTagExpansionEducationEnabledGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_privacy_gating_IsTagExpansionEducationEnabled__INJECTED_BY_TemplateInjector implements Provider<TriState> {
    private final InjectorLike injector;
    /**
     * Set only when isScoped is true. A null value makes get call the gate lookup without entering
     * any scope.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_TriState_IsTagExpansionEducationEnabledGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_privacy_gating_IsTagExpansionEducationEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isScoped) {
        this.injector = injector;
        if (isScoped) {
            this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override
    public TriState get() {
        ScopeUnawareInjector $i = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            // Entering and exiting are paired through the returned token. The finally block
            // restores the previous scope state even when getTagExpansionEducationGate throws.
            Object $wasScoped = this.scopeAwareInjector.enterScope();
            try {
                TriState state = TriState_IsTagExpansionEducationEnabledGatekeeperAutoProvider.getTagExpansionEducationGate($i);
                return state;
            } finally {
                this.scopeAwareInjector.exitScope($wasScoped);
            }
        } else {
            return TriState_IsTagExpansionEducationEnabledGatekeeperAutoProvider.getTagExpansionEducationGate($i);
        }
    }
}
