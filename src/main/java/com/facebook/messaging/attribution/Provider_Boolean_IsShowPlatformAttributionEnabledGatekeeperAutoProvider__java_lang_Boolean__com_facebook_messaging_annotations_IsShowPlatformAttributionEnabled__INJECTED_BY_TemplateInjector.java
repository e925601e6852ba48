/*
 * Supplies the Boolean bound under IsShowPlatformAttributionEnabled. It calls the static reader of
 * the gatekeeper provider with the scope-unaware injector of the injector it was built with. get()
 * delegates to provideValue(), which wraps the read in a scope entry and exit only when a
 * scope-aware injector is set.
 */
package com.facebook.messaging.attribution;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provider of the show-platform-attribution gatekeeper Boolean. Nothing is cached: every get() asks GatekeeperUtil
 * again.
 */
public class Provider_Boolean_IsShowPlatformAttributionEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsShowPlatformAttributionEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return provideValue();
    }

    /**
     * Package-private; built through Boolean_IsShowPlatformAttributionEnabledGatekeeperAutoProvider.createProvider.
     */
    Provider_Boolean_IsShowPlatformAttributionEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsShowPlatformAttributionEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        // With this constructor the scope-aware injector is null, so provideValue takes the direct
        // branch.
        this.scopeAwareInjector = null;
    }

    private Boolean provideValue() {
        // Fetched from the root injector on every call, before any scope is entered.
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        Boolean bool;
        if (this.scopeAwareInjector != null) {
            // The token from enterScope is handed back to exitScope, pairing each exit with its
            // own entry.
            Object scopeToken = this.scopeAwareInjector.enterScope();
            try {
                bool = Boolean_IsShowPlatformAttributionEnabledGatekeeperAutoProvider.isShowPlatformAttributionEnabled(scopeUnawareInjector);
                return bool;
            } finally {
                // Runs in finally so the entered scope is left even if the read throws.
                this.scopeAwareInjector.exitScope(scopeToken);
            }
        } else {
            // With no scope-aware injector, the value is read without entering any scope.
            bool = Boolean_IsShowPlatformAttributionEnabledGatekeeperAutoProvider.isShowPlatformAttributionEnabled(scopeUnawareInjector);
            return bool;
        }
    }
}
