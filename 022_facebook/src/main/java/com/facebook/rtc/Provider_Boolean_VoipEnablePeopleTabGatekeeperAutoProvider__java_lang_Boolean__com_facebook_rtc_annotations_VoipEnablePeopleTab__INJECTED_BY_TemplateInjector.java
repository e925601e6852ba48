/*
 * Supplies a Boolean on demand by delegating to
 * Boolean_VoipEnablePeopleTabGatekeeperAutoProvider.getInstance with the injector's scope-unaware
 * view. If the constructor was given scoped as true, a scope-aware injector captured then brackets
 * each lookup with enterScope and exitScope.
 */
package com.facebook.rtc;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_VoipEnablePeopleTabGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rtc_annotations_VoipEnablePeopleTab__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injectorLike;

    /**
     * Null means the scoped branch of the provide method is skipped.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provideVoipEnablePeopleTab();
    }

    /**
     * The scoped flag is used only here, so every later lookup follows the choice made now.
     */
    Provider_Boolean_VoipEnablePeopleTabGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rtc_annotations_VoipEnablePeopleTab__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scoped) {
        this.injectorLike = injectorLike;
        if (scoped) {
            this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public Boolean provideVoipEnablePeopleTab() {
        ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
        // Resolve inside the captured scope, if any.
        if (this.scopeAwareInjector != null) {
            // The finally block hands this token to exitScope even if getInstance throws.
            Object token = this.scopeAwareInjector.enterScope();
            try {
                return Boolean_VoipEnablePeopleTabGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(token);
            }
        }
        return Boolean_VoipEnablePeopleTabGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
    }
}
