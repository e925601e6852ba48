/*
 * Supplies a Boolean on demand by delegating to
 * Boolean_VoipShouldEnableIceRestartGatekeeperAutoProvider.getInstance with the injector's
 * scope-unaware view. When constructed with scoped set to true, it captures a scope-aware injector
 * and runs every lookup between enterScope and exitScope on it.
 */
package com.facebook.rtc;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_VoipShouldEnableIceRestartGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rtc_annotations_VoipShouldEnableIceRestart__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injectorLike;

    /**
     * Null when scoped was false; the value is then resolved without entering a scope.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provideVoipShouldEnableIceRestart();
    }

    /**
     * Only the constructor reads the scoped flag, so the choice cannot change for this instance.
     */
    Provider_Boolean_VoipShouldEnableIceRestartGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rtc_annotations_VoipShouldEnableIceRestart__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scoped) {
        this.injectorLike = injectorLike;
        if (scoped) {
            this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public Boolean provideVoipShouldEnableIceRestart() {
        ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
        // Resolve inside the captured scope, if any.
        if (this.scopeAwareInjector != null) {
            // The finally block returns this token to exitScope even if getInstance throws, so
            // enter and exit stay paired.
            Object token = this.scopeAwareInjector.enterScope();
            try {
                return Boolean_VoipShouldEnableIceRestartGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(token);
            }
        }
        return Boolean_VoipShouldEnableIceRestartGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
    }
}
