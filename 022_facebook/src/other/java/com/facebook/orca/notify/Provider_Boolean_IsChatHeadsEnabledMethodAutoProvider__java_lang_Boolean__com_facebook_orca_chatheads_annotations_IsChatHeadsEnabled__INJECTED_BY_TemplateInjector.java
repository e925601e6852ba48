/*
 * Exposes the Boolean from Boolean_IsChatHeadsEnabledMethodAutoProvider through the javax Provider
 * interface; get just calls provide.
 */
package com.facebook.orca.notify;

public class Provider_Boolean_IsChatHeadsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_chatheads_annotations_IsChatHeadsEnabled__INJECTED_BY_TemplateInjector
        implements javax.inject.Provider<Boolean> {
    private final com.facebook.inject.InjectorLike injector;
    @javax.annotation.Nullable
    private final com.facebook.inject.ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provide();
    }

    Provider_Boolean_IsChatHeadsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_chatheads_annotations_IsChatHeadsEnabled__INJECTED_BY_TemplateInjector(
            com.facebook.inject.InjectorLike injector, boolean isLazy) {
        this.injector = injector;
        // A lazy provider captures the scope-aware injector at construction, so every later lookup
        // re-enters that scope; a non-lazy one uses the caller's current scope.
        if (isLazy) {
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public Boolean provide() {
        // Fetched fresh on every call, so no value is cached and each get asks the auto provider
        // again.
        com.facebook.inject.ScopeUnawareInjector currentScopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        Boolean result;
        if (this.scopeAwareInjector != null) {
            Object $previous = this.scopeAwareInjector.enterScope();
            try {
                result = Boolean_IsChatHeadsEnabledMethodAutoProvider.get(currentScopeUnawareInjector);
            } finally {
                // In finally, so the previous scope comes back even when the lookup throws.
                this.scopeAwareInjector.exitScope($previous);
            }
        } else {
            result = Boolean_IsChatHeadsEnabledMethodAutoProvider.get(currentScopeUnawareInjector);
        }
        return result;
    }
}
