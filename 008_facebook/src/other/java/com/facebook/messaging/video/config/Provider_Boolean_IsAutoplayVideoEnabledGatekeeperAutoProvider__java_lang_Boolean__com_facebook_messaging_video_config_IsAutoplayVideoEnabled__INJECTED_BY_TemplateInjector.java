/*
 * Provides the autoplay-video flag through a javax.inject Provider<Boolean>. On every get() it
 * unwraps the stored injector to its scope-unaware form and calls
 * Boolean_IsAutoplayVideoEnabledGatekeeperAutoProvider.getAutoplayVideoEnabled. Nothing is cached,
 * so each call repeats the gatekeeper lookup.
 */
package com.facebook.messaging.video.config;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsAutoplayVideoEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_video_config_IsAutoplayVideoEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return resolveValue();
    }

    /**
     * Stores only the injector it is given; scopeAwareInjector is set to null.
     */
    Provider_Boolean_IsAutoplayVideoEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_video_config_IsAutoplayVideoEnabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injector = injectorLike;
        this.scopeAwareInjector = null;
    }

    private Boolean resolveValue() {
        // Unwrapped per call instead of once at construction.
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        Boolean value;
        if (this.scopeAwareInjector != null) {
            // The enterScope token goes back to exitScope in finally, so the scope is left even
            // when the lookup throws.
            Object scopeState = this.scopeAwareInjector.enterScope();
            try {
                value = Boolean_IsAutoplayVideoEnabledGatekeeperAutoProvider.getAutoplayVideoEnabled(scopeUnawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(scopeState);
            }
        } else {
            value = Boolean_IsAutoplayVideoEnabledGatekeeperAutoProvider.getAutoplayVideoEnabled(scopeUnawareInjector);
        }
        return value;
    }
}
