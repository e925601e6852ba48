/*
 * Exposes the Boolean from Boolean_IsBadgeTrayNotificationsEnabledMethodAutoProvider through the
 * javax Provider interface, with get delegating to provide.
 */
package com.facebook.orca.notify;

public class Provider_Boolean_IsBadgeTrayNotificationsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsBadgeTrayNotificationsEnabled__INJECTED_BY_TemplateInjector
        implements javax.inject.Provider<Boolean> {
    private final com.facebook.inject.InjectorLike injector;
    @javax.annotation.Nullable
    private final com.facebook.inject.ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provide();
    }

    Provider_Boolean_IsBadgeTrayNotificationsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsBadgeTrayNotificationsEnabled__INJECTED_BY_TemplateInjector(
            com.facebook.inject.InjectorLike injector, boolean isLazy) {
        this.injector = injector;
        // In lazy mode the scope-aware injector is captured now, so each later provide call
        // re-enters that scope; otherwise lookups run in the caller's current scope.
        if (isLazy) {
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public Boolean provide() {
        // Nothing is cached: the scope-unaware injector is fetched and the auto provider is asked
        // again on every call.
        com.facebook.inject.ScopeUnawareInjector currentScopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        Boolean result;
        if (this.scopeAwareInjector != null) {
            Object $previous = this.scopeAwareInjector.enterScope();
            try {
                result = Boolean_IsBadgeTrayNotificationsEnabledMethodAutoProvider.get(currentScopeUnawareInjector);
            } finally {
                // Runs in finally, so the previous scope is restored even if the lookup throws.
                this.scopeAwareInjector.exitScope($previous);
            }
        } else {
            result = Boolean_IsBadgeTrayNotificationsEnabledMethodAutoProvider.get(currentScopeUnawareInjector);
        }
        return result;
    }
}
