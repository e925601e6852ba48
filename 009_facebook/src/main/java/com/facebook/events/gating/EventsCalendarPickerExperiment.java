/*
 * Describes the calendar picker quick experiment. It maps the show_calendar_picker parameter to a
 * one-flag config and reports the name fb4a_events_calendar_picker, which also appears in
 * AutoQESpecForEventsModule's specification set. getInstance keeps one instance per process.
 * getLazy supplies the handle that AutoQECacheForEventsModule stores.
 */
package com.facebook.events.gating;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventsCalendarPickerExperiment implements QuickExperiment<EventsCalendarPickerExperiment$Config> {
    private static volatile EventsCalendarPickerExperiment INSTANCE;

    private static EventsCalendarPickerExperiment createInstance() {
        return new EventsCalendarPickerExperiment();
    }

    @Inject
    public EventsCalendarPickerExperiment() {
    }

    /**
     * Double-checked creation under the class lock; it returns null when there is no instance yet
     * and the injector is null. Scope state is restored in finally, so a failed build leaves
     * INSTANCE null for a retry.
     */
    public static EventsCalendarPickerExperiment getInstance(@Nullable InjectorLike injector) {
        if (INSTANCE == null) {
            synchronized (EventsCalendarPickerExperiment.class) {
                if (INSTANCE == null && injector != null) {
                    ScopeSet set = ScopeSet.get();
                    byte b = set.getScope();
                    try {
                        InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            injector.getApplicationInjector();
                            INSTANCE = createInstance();
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        set.exitScope(b);
                    }
                }
            }
        }
        return INSTANCE;
    }

    public final Object getConfig(QuickExperimentParameters p) {
        // The default argument is false, so parameters missing show_calendar_picker give a config
        // with the picker off.
        return new EventsCalendarPickerExperiment$Config(p.getBoolean("show_calendar_picker", false));
    }

    public final String getName() {
        // Must stay equal to the name in AutoQESpecForEventsModule's set, or the two will no
        // longer match.
        return "fb4a_events_calendar_picker";
    }

    /**
     * Used by AutoQECacheForEventsModule.createInstance in place of getInstance.
     */
    public static Lazy<EventsCalendarPickerExperiment> getLazy(InjectorLike injector) {
        return new Provider_EventsCalendarPickerExperiment__com_facebook_events_gating_EventsCalendarPickerExperiment__INJECTED_BY_TemplateInjector(injector);
    }
}
