/*
 * Exposes the Boolean from Boolean_IsMessengerAppIconBadgingEnabledMethodAutoProvider through the
 * javax Provider interface; get delegates to provide.
 */
package com.facebook.orca.notify;

public class Provider_Boolean_IsMessengerAppIconBadgingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsMessengerAppIconBadgingEnabled__INJECTED_BY_TemplateInjector
        implements javax.inject.Provider<Boolean> {
    private final com.facebook.inject.InjectorLike injector;
    @javax.annotation.Nullable
    private final com.facebook.inject.ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provide();
    }

    Provider_Boolean_IsMessengerAppIconBadgingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsMessengerAppIconBadgingEnabled__INJECTED_BY_TemplateInjector(
            com.facebook.inject.InjectorLike injector, boolean isLazy) {
        this.injector = injector;
        // Lazy providers capture the scope-aware injector now, so each later provide call
        // re-enters that scope; non-lazy ones run lookups in the caller's current scope.
        if (isLazy) {
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public Boolean provide() {
        // Fetched again on each call; this class caches no value, so every get asks the auto
        // provider afresh.
        com.facebook.inject.ScopeUnawareInjector currentScopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        Boolean result;
        if (this.scopeAwareInjector != null) {
            Object $previous = this.scopeAwareInjector.enterScope();
            try {
                result = Boolean_IsMessengerAppIconBadgingEnabledMethodAutoProvider.get(currentScopeUnawareInjector);
            } finally {
                // Placed in finally, so the previous scope is restored even when the lookup
                // throws.
                this.scopeAwareInjector.exitScope($previous);
            }
        } else {
            result = Boolean_IsMessengerAppIconBadgingEnabledMethodAutoProvider.get(currentScopeUnawareInjector);
        }
        return result;
    }
}
