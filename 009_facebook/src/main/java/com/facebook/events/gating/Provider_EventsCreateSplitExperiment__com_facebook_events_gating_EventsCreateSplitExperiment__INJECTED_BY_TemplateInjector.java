/*
 * Supplies EventsCreateSplitExperiment through both the Lazy and Provider interfaces, with get
 * delegating to provide. provide calls getInstance first with a null injector. If that returns
 * null, it calls again with the scope-unaware injector, wrapped in the scope-aware injector's
 * scope when one exists. Every get repeats these steps, since the provider keeps no result of its
 * own.
 */
package com.facebook.events.gating;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_EventsCreateSplitExperiment__com_facebook_events_gating_EventsCreateSplitExperiment__INJECTED_BY_TemplateInjector implements Lazy<EventsCreateSplitExperiment>, Provider<EventsCreateSplitExperiment> {
    private final InjectorLike injectorLike;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public EventsCreateSplitExperiment get() {
        return provide();
    }

    Provider_EventsCreateSplitExperiment__com_facebook_events_gating_EventsCreateSplitExperiment__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        // Looked up once at construction and may be null, which selects the unscoped branch in
        // provide.
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    }

    private EventsCreateSplitExperiment provide() {
        Object instance;
        Object experiment = EventsCreateSplitExperiment.getInstance((InjectorLike) null);
        if (experiment == null) {
            ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                Object scopeToken = this.scopeAwareInjector.enterScope();
                try {
                    // Entering the scope before this call and exiting it in finally keeps the
                    // scope balanced even if the call throws.
                    instance = EventsCreateSplitExperiment.getInstance(injector);
                } finally {
                    this.scopeAwareInjector.exitScope(scopeToken);
                }
            } else {
                instance = EventsCreateSplitExperiment.getInstance(injector);
            }
            experiment = instance;
        }
        // A null from the second getInstance call is passed straight through to the caller.
        return (EventsCreateSplitExperiment) experiment;
    }
}
