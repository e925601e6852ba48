/*
 * Supplies a Boolean on demand by delegating to
 * Boolean_VoipAudioModeInCommunicationGatekeeperAutoProvider.getInstance with the injector's
 * scope-unaware view. An instance built with scoped set to true captures a scope-aware injector
 * once and then encloses every lookup in enterScope and exitScope.
 */
package com.facebook.rtc;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_VoipAudioModeInCommunicationGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rtc_annotations_VoipAudioModeInCommunication__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injectorLike;

    /**
     * Null when the constructor was given scoped as false; the provide method then skips scope
     * handling.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provideVoipAudioModeInCommunication();
    }

    /**
     * Whether lookups are scoped is decided only here and cannot change afterwards.
     */
    Provider_Boolean_VoipAudioModeInCommunicationGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rtc_annotations_VoipAudioModeInCommunication__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scoped) {
        this.injectorLike = injectorLike;
        if (scoped) {
            this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public Boolean provideVoipAudioModeInCommunication() {
        ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
        // Resolve inside the captured scope, if any.
        if (this.scopeAwareInjector != null) {
            // exitScope in the finally block receives this same token, even if getInstance throws,
            // so the scope is always left.
            Object token = this.scopeAwareInjector.enterScope();
            try {
                return Boolean_VoipAudioModeInCommunicationGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(token);
            }
        }
        return Boolean_VoipAudioModeInCommunicationGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
    }
}
