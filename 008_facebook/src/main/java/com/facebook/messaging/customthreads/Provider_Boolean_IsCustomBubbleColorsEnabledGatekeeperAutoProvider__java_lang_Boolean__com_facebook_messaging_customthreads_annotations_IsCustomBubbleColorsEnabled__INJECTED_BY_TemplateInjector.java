/*
 * Supplies the custom bubble colors Boolean to code that asks for a Provider<Boolean>. Each get()
 * resolves the value anew through
 * Boolean_IsCustomBubbleColorsEnabledGatekeeperAutoProvider.getInstance, using the injector's
 * scope-unaware view. Nothing is cached here, so every call returns whatever that getInstance
 * yields at that moment.
 */
package com.facebook.messaging.customthreads;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsCustomBubbleColorsEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_customthreads_annotations_IsCustomBubbleColorsEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    /**
     * Kept so that the injector is looked up at each call rather than once at construction.
     */
    private final InjectorLike injectorLike;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector = null;

    @Override
    public Boolean get() {
        return provide();
    }

    Provider_Boolean_IsCustomBubbleColorsEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_customthreads_annotations_IsCustomBubbleColorsEnabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
    }

    private Boolean provide() {
        ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            // The scope is entered before the lookup and left in the finally block, so it is
            // exited even when getInstance throws.
            Object scope = this.scopeAwareInjector.enterScope();
            try {
                Boolean value = Boolean_IsCustomBubbleColorsEnabledGatekeeperAutoProvider.getInstance(injector);
                return value;
            } finally {
                this.scopeAwareInjector.exitScope(scope);
            }
        } else {
            // With scopeAwareInjector null, as it is initialized, the value comes straight from
            // getInstance without entering a scope.
            return Boolean_IsCustomBubbleColorsEnabledGatekeeperAutoProvider.getInstance(injector);
        }
    }
}
