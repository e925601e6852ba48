/*
 * Supplies a Boolean read from the WebP profile gatekeeper on each get() call, looked up through
 * the injector's scope-unaware injector. A scope-aware branch enters and exits a scope around the
 * lookup. The only constructor sets the scope-aware injector to null, so instances built through
 * it take the direct path.
 */
package com.facebook.messaging.profile;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsWebpProfileEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_profile_IsWebpProfileEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public Boolean get() {
        return resolveValue();
    }

    Provider_Boolean_IsWebpProfileEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_profile_IsWebpProfileEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = null;
    }

    private Boolean resolveValue() {
        // Lookups go through the scope-unaware injector of this provider's injector.
        ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
        Boolean withScopeAwareInjector;
        if (this.scopeAwareInjector != null) {
            // The returned scoped injector set is kept so the finally block can restore it, even
            // if the lookup throws.
            Object previousScopedInjectorSet = this.scopeAwareInjector.enterScope();
            try {
                withScopeAwareInjector = Boolean_IsWebpProfileEnabledGatekeeperAutoProvider.isWebpProfileEnabled(injector);
            } finally {
                this.scopeAwareInjector.exitScope(previousScopedInjectorSet);
            }
        } else {
            // Same lookup as the scoped branch, but with no scope entered.
            withScopeAwareInjector = Boolean_IsWebpProfileEnabledGatekeeperAutoProvider.isWebpProfileEnabled(injector);
        }
        return withScopeAwareInjector;
    }
}
