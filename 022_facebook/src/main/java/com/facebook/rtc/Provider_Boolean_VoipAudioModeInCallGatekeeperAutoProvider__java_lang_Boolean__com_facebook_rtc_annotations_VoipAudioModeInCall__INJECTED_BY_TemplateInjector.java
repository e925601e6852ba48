/*
 * Supplies a Boolean on demand by delegating to
 * Boolean_VoipAudioModeInCallGatekeeperAutoProvider.getInstance with the injector's scope-unaware
 * view. When constructed with scoped set to true, it captures a scope-aware injector and wraps
 * each lookup between enterScope and exitScope.
 */
package com.facebook.rtc;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_VoipAudioModeInCallGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rtc_annotations_VoipAudioModeInCall__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injectorLike;

    /**
     * Stays null for unscoped instances, which resolve the value directly.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provideVoipAudioModeInCall();
    }

    /**
     * The scope-aware injector is taken once here, while the scope-unaware one is fetched again on
     * every lookup.
     */
    Provider_Boolean_VoipAudioModeInCallGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rtc_annotations_VoipAudioModeInCall__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scoped) {
        this.injectorLike = injectorLike;
        if (scoped) {
            this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public Boolean provideVoipAudioModeInCall() {
        ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
        // Resolve inside the captured scope, if any.
        if (this.scopeAwareInjector != null) {
            // The finally block returns this token to exitScope even when getInstance throws, so
            // the scope is not left open.
            Object token = this.scopeAwareInjector.enterScope();
            try {
                return Boolean_VoipAudioModeInCallGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(token);
            }
        }
        return Boolean_VoipAudioModeInCallGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
    }
}
