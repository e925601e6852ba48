/*
 * Exposes the Boolean from Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider through
 * the javax Provider interface, with get delegating to provide.
 */
package com.facebook.orca.notify;

public class Provider_Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsGlobalNotificationPreferenceEnabled__INJECTED_BY_TemplateInjector
        implements javax.inject.Provider<Boolean> {
    private final com.facebook.inject.InjectorLike injector;
    @javax.annotation.Nullable
    private final com.facebook.inject.ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provide();
    }

    Provider_Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsGlobalNotificationPreferenceEnabled__INJECTED_BY_TemplateInjector(
            com.facebook.inject.InjectorLike injector, boolean isLazy) {
        this.injector = injector;
        // When lazy, the scope-aware injector is captured here so each later provide call
        // re-enters that scope; when not lazy, lookups run in whatever scope the caller is in.
        if (isLazy) {
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public Boolean provide() {
        // Looked up on every call, so this class caches no value and every get asks the auto
        // provider again.
        com.facebook.inject.ScopeUnawareInjector currentScopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        Boolean result;
        if (this.scopeAwareInjector != null) {
            Object $previous = this.scopeAwareInjector.enterScope();
            try {
                result = Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider.get(currentScopeUnawareInjector);
            } finally {
                // Sits in finally, so the previous scope is restored even if the lookup throws.
                this.scopeAwareInjector.exitScope($previous);
            }
        } else {
            result = Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider.get(currentScopeUnawareInjector);
        }
        return result;
    }
}
