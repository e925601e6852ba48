/*
 * Supplies a Boolean for injection by calling
 * Boolean_IsWifiTimelinePrefetchEnabledGatekeeperAutoProvider.getInstance with the injector's
 * scope-unaware injector. When built as scoped, each get runs that lookup inside a scope entered
 * on the scope-aware injector and exited afterward; otherwise it calls the lookup directly.
 */
package com.facebook.timeline.prefetch;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsWifiTimelinePrefetchEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_timeline_prefetch_IsWifiTimelinePrefetchEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    Provider_Boolean_IsWifiTimelinePrefetchEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_timeline_prefetch_IsWifiTimelinePrefetchEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isScoped) {
        this.injector = injector;
        // The scope-aware injector is fetched once here; a null field later tells get to skip
        // scope handling.
        if (isScoped) {
            this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override
    public Boolean get() {
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
            // The token from enterScope is handed back to exitScope in the finally block, so the
            // scope is left even if the lookup throws.
            Object value = this.scopeAwareInjector.enterScope();
            try {
                Boolean result = Boolean_IsWifiTimelinePrefetchEnabledGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
                return result;
            } finally {
                this.scopeAwareInjector.exitScope(value);
            }
        } else {
            return Boolean_IsWifiTimelinePrefetchEnabledGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
        }
    }
}
