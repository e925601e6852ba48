/*
 * Supplies a TriState on demand by calling
 * TriState_IsDefaultPostPrivacyEnabledMethodAutoProvider.getDefaultPostPrivacy with the injector's
 * scope-unaware injector. If the object is built with isScoped true, each get call wraps that
 * lookup between the scope-aware injector's enterScope and exitScope. Otherwise the lookup is
 * called directly.
 */
package com.facebook.privacy;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TriState_IsDefaultPostPrivacyEnabledMethodAutoProvider__com_facebook_common_util_TriState__com_facebook_privacy_gating_IsDefaultPostPrivacyEnabled__INJECTED_BY_TemplateInjector implements Provider<TriState> {
    private final InjectorLike injector;
    /**
     * Non-null only when the constructor received isScoped true. get treats null as "skip scope
     * handling".
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_TriState_IsDefaultPostPrivacyEnabledMethodAutoProvider__com_facebook_common_util_TriState__com_facebook_privacy_gating_IsDefaultPostPrivacyEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isScoped) {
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
            // The token from enterScope is handed back to exitScope in the finally block, so the
            // scope is left even if the lookup throws.
            Object $wasScoped = this.scopeAwareInjector.enterScope();
            try {
                TriState state = TriState_IsDefaultPostPrivacyEnabledMethodAutoProvider.getDefaultPostPrivacy($i);
                return state;
            } finally {
                this.scopeAwareInjector.exitScope($wasScoped);
            }
        } else {
            return TriState_IsDefaultPostPrivacyEnabledMethodAutoProvider.getDefaultPostPrivacy($i);
        }
    }
}
