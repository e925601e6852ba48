/*
 * Supplies EventsDashboardFetchSize through the Lazy and Provider interfaces, with get calling
 * provide. provide first asks getInstance with a null injector. On a null result it asks again
 * with the scope-unaware injector, inside the scope-aware injector's scope if one was found at
 * construction. No result is cached here, so each get repeats the lookup.
 */
package com.facebook.events.gating;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_EventsDashboardFetchSize__com_facebook_events_gating_EventsDashboardFetchSize__INJECTED_BY_TemplateInjector implements Lazy<EventsDashboardFetchSize>, Provider<EventsDashboardFetchSize> {
    private final InjectorLike injectorLike;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public EventsDashboardFetchSize get() {
        return provide();
    }

    Provider_EventsDashboardFetchSize__com_facebook_events_gating_EventsDashboardFetchSize__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        // Fixed for this provider's lifetime; null means getInstance is called with no scope
        // entered.
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    }

    private EventsDashboardFetchSize provide() {
        Object instance;
        // The first attempt uses no injector; only a null result leads to the injector lookup
        // below.
        Object size = EventsDashboardFetchSize.getInstance((InjectorLike) null);
        if (size == null) {
            ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                Object scopeToken = this.scopeAwareInjector.enterScope();
                try {
                    instance = EventsDashboardFetchSize.getInstance(injector);
                } finally {
                    // Exited in finally so a throwing getInstance still leaves the scope.
                    this.scopeAwareInjector.exitScope(scopeToken);
                }
            } else {
                instance = EventsDashboardFetchSize.getInstance(injector);
            }
            size = instance;
        }
        // If both attempts return null, provide returns null.
        return (EventsDashboardFetchSize) size;
    }
}
