/*
 * Supplies a Boolean on demand by delegating to
 * Boolean_VoipShouldEnableAdaptiveIsacGatekeeperAutoProvider.getInstance with the injector's
 * scope-unaware view. A scoped instance holds a scope-aware injector from construction and
 * encloses each lookup in enterScope and exitScope, while an unscoped one calls the delegate
 * directly.
 */
package com.facebook.rtc;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_VoipShouldEnableAdaptiveIsacGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rtc_annotations_VoipShouldEnableAdaptiveIsac__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injectorLike;

    /**
     * Null for instances built with scoped set to false.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provideVoipShouldEnableAdaptiveIsac();
    }

    /**
     * The scope decision is made once here and stays fixed for this instance.
     */
    Provider_Boolean_VoipShouldEnableAdaptiveIsacGatekeeperAutoProvider__java_lang_Boolean__com_facebook_rtc_annotations_VoipShouldEnableAdaptiveIsac__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scoped) {
        this.injectorLike = injectorLike;
        if (scoped) {
            this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public Boolean provideVoipShouldEnableAdaptiveIsac() {
        // Taken from the injector on every call instead of being cached, unlike the scope-aware
        // injector.
        ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
        // Resolve inside the captured scope, if any.
        if (this.scopeAwareInjector != null) {
            // This token goes back to exitScope in the finally block even when getInstance throws.
            Object token = this.scopeAwareInjector.enterScope();
            try {
                return Boolean_VoipShouldEnableAdaptiveIsacGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
            } finally {
                this.scopeAwareInjector.exitScope(token);
            }
        }
        return Boolean_VoipShouldEnableAdaptiveIsacGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
    }
}
