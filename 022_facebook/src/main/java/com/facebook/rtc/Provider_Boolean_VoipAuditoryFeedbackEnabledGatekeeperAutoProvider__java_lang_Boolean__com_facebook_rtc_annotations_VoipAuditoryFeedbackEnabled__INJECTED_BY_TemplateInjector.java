/*
 * Supplies a Boolean on demand by delegating to
 * Boolean_VoipAuditoryFeedbackEnabledGatekeeperAutoProvider.getInstance with the injector's
 * scope-unaware view. When built with scoped set to true, it keeps a scope-aware injector and
 * surrounds every lookup with enterScope and exitScope, so the delegate resolves inside that
 * scope.
 */
package com.facebook.rtc;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_VoipAuditoryFeedbackEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rtc_annotations_VoipAuditoryFeedbackEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injectorLike;

    /**
     * Left null when scoped is false, in which case no scope is entered.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provideVoipAuditoryFeedbackEnabled();
    }

    /**
     * The scope-aware injector is captured only at construction, so later lookups reuse the one
     * present at this moment.
     */
    Provider_Boolean_VoipAuditoryFeedbackEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rtc_annotations_VoipAuditoryFeedbackEnabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scoped) {
        this.injectorLike = injectorLike;
        if (scoped) {
            this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public Boolean provideVoipAuditoryFeedbackEnabled() {
        ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
        // Resolve inside the captured scope, if any.
        if (this.scopeAwareInjector != null) {
            // exitScope in the finally block gets this token back even when getInstance throws,
            // keeping enter and exit paired.
            Object token = this.scopeAwareInjector.enterScope();
            try {
                return Boolean_VoipAuditoryFeedbackEnabledGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(token);
            }
        }
        return Boolean_VoipAuditoryFeedbackEnabledGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
    }
}
