/*
 * Supplies a Boolean through the javax.inject Provider interface by calling
 * Boolean_IsMomentsInviteEnabledGatekeeperAutoProvider.isMomentsInviteEnabled with the
 * scope-unaware injector taken from the stored InjectorLike. Nothing is cached: each get() looks
 * the injector up again and asks for a fresh value.
 */
package com.facebook.messaging.momentsinvite.config;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsMomentsInviteEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_momentsinvite_config_IsMomentsInviteEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector = null;
    private final InjectorLike injectorLike;

    /**
     * Only stores the injector; no lookup happens until get() is called.
     */
    Provider_Boolean_IsMomentsInviteEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_momentsinvite_config_IsMomentsInviteEnabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
    }

    @Override
    public Boolean get() {
        return provideInScope();
    }

    private Boolean provideInScope() {
        // Fetched on every call rather than in the constructor, so each get() uses whatever
        // injector injectorLike returns at that moment.
        ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            Object enterScope = this.scopeAwareInjector.enterScope();
            try {
                Boolean enabled = Boolean_IsMomentsInviteEnabledGatekeeperAutoProvider.isMomentsInviteEnabled(scopeUnawareInjector);
                return enabled;
            } finally {
                this.scopeAwareInjector.exitScope(enterScope);
            }
        } else {
            return Boolean_IsMomentsInviteEnabledGatekeeperAutoProvider.isMomentsInviteEnabled(scopeUnawareInjector);
        }
    }
}
