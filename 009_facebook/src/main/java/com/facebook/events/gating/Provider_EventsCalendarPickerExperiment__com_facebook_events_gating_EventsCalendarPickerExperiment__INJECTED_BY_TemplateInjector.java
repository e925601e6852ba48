/*
 * Supplies EventsCalendarPickerExperiment through the Lazy and Provider interfaces, with get
 * calling provide. provide first tries getInstance with a null injector. If that returns null, it
 * retries with the scope-unaware injector. When a scope-aware injector was found at construction,
 * that retry runs inside its scope. Nothing is stored in the provider, so each get performs the
 * lookup again.
 */
package com.facebook.events.gating;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_EventsCalendarPickerExperiment__com_facebook_events_gating_EventsCalendarPickerExperiment__INJECTED_BY_TemplateInjector implements Lazy<EventsCalendarPickerExperiment>, Provider<EventsCalendarPickerExperiment> {
    private final InjectorLike injectorLike;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public EventsCalendarPickerExperiment get() {
        return provide();
    }

    Provider_EventsCalendarPickerExperiment__com_facebook_events_gating_EventsCalendarPickerExperiment__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        // Captured once; a null value makes provide skip entering a scope.
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    }

    private EventsCalendarPickerExperiment provide() {
        Object instance;
        // Passing null lets this call succeed only when getInstance can answer without an
        // injector.
        Object experiment = EventsCalendarPickerExperiment.getInstance((InjectorLike) null);
        if (experiment == null) {
            ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                Object scopeToken = this.scopeAwareInjector.enterScope();
                try {
                    instance = EventsCalendarPickerExperiment.getInstance(injector);
                } finally {
                    // Runs in finally so the scope token is always handed back, even if
                    // getInstance throws.
                    this.scopeAwareInjector.exitScope(scopeToken);
                }
            } else {
                instance = EventsCalendarPickerExperiment.getInstance(injector);
            }
            experiment = instance;
        }
        // Returns null if both getInstance calls gave null.
        return (EventsCalendarPickerExperiment) experiment;
    }
}
