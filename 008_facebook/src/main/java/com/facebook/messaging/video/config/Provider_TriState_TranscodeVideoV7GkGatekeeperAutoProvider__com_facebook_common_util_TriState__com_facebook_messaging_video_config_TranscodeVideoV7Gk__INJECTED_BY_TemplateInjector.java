/*
 * Hands out a TriState to Provider<TriState> consumers. get() delegates to provideValue, which
 * asks TriState_TranscodeVideoV7GkGatekeeperAutoProvider.getGate for the value using the
 * scope-unaware injector. Each call resolves the value again rather than storing it.
 */
package com.facebook.messaging.video.config;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TriState_TranscodeVideoV7GkGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_messaging_video_config_TranscodeVideoV7Gk__INJECTED_BY_TemplateInjector implements Provider<TriState> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public TriState get() {
        return provideValue();
    }

    Provider_TriState_TranscodeVideoV7GkGatekeeperAutoProvider__com_facebook_common_util_TriState__com_facebook_messaging_video_config_TranscodeVideoV7Gk__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        // With no scope-aware injector set, provideValue always reaches the else branch and calls
        // getGate without entering a scope.
        this.scopeAwareInjector = null;
    }

    private TriState provideValue() {
        // The injector is resolved on every call, not kept in a field, so each call uses the
        // wrapped injector's current scope-unaware view.
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        TriState triState;
        if (this.scopeAwareInjector != null) {
            Object scopeToken = this.scopeAwareInjector.enterScope();
            try {
                triState = TriState_TranscodeVideoV7GkGatekeeperAutoProvider.getGate(scopeUnawareInjector);
                return triState;
            } finally {
                // The exit sits in finally so the scope opened with this token is closed whether
                // getGate returns or throws.
                this.scopeAwareInjector.exitScope(scopeToken);
            }
        } else {
            triState = TriState_TranscodeVideoV7GkGatekeeperAutoProvider.getGate(scopeUnawareInjector);
            return triState;
        }
    }
}
