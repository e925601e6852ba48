/*
 * Supplies a Boolean on demand by delegating to
 * Boolean_VoipAudioModeNormalGatekeeperAutoProvider.getInstance with the injector's scope-unaware
 * view. With scoped set to true at construction, each lookup runs between enterScope and exitScope
 * on a scope-aware injector captured at that time.
 */
package com.facebook.rtc;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_VoipAudioModeNormalGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rtc_annotations_VoipAudioModeNormal__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injectorLike;

    /**
     * Null for unscoped instances; lookups then call getInstance directly.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provideVoipAudioModeNormal();
    }

    /**
     * The scoped flag is consulted only here, fixing the lookup behaviour for this instance.
     */
    Provider_Boolean_VoipAudioModeNormalGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rtc_annotations_VoipAudioModeNormal__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scoped) {
        this.injectorLike = injectorLike;
        if (scoped) {
            this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public Boolean provideVoipAudioModeNormal() {
        // Fetched anew on each call rather than kept in a field, unlike the scope-aware injector.
        ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
        // Resolve inside the captured scope, if any.
        if (this.scopeAwareInjector != null) {
            // The finally block passes this token to exitScope even if getInstance throws.
            Object token = this.scopeAwareInjector.enterScope();
            try {
                return Boolean_VoipAudioModeNormalGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(token);
            }
        }
        return Boolean_VoipAudioModeNormalGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
    }
}
