/*
 * Exposes the Boolean from Boolean_IsPrimaryChatHeadsEnabledMethodAutoProvider through the javax
 * Provider interface; get simply calls provide.
 */
package com.facebook.orca.notify;

public class Provider_Boolean_IsPrimaryChatHeadsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_chatheads_annotations_IsPrimaryChatHeadsEnabled__INJECTED_BY_TemplateInjector
        implements javax.inject.Provider<Boolean> {
    private final com.facebook.inject.InjectorLike injector;
    @javax.annotation.Nullable
    private final com.facebook.inject.ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provide();
    }

    Provider_Boolean_IsPrimaryChatHeadsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_chatheads_annotations_IsPrimaryChatHeadsEnabled__INJECTED_BY_TemplateInjector(
            com.facebook.inject.InjectorLike injector, boolean isLazy) {
        this.injector = injector;
        // In lazy mode the scope-aware injector is captured at construction so later provide calls
        // re-enter that scope; otherwise lookups use the caller's current scope.
        if (isLazy) {
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public Boolean provide() {
        // Fetched on every call, so no value is cached here and each get asks the auto provider
        // again.
        com.facebook.inject.ScopeUnawareInjector currentScopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        Boolean result;
        if (this.scopeAwareInjector != null) {
            Object $previous = this.scopeAwareInjector.enterScope();
            try {
                result = Boolean_IsPrimaryChatHeadsEnabledMethodAutoProvider.get(currentScopeUnawareInjector);
            } finally {
                // In finally, so the previous scope is restored even if the lookup throws.
                this.scopeAwareInjector.exitScope($previous);
            }
        } else {
            result = Boolean_IsPrimaryChatHeadsEnabledMethodAutoProvider.get(currentScopeUnawareInjector);
        }
        return result;
    }
}
