/*
 * Describes the events dashboard fetch-size quick experiment. It reads one integer, page_size,
 * into a config under the name events_dashboard_fetch_size. getInstance keeps one instance per
 * process. getLazy supplies AutoQECacheForEventsModule's handle to it.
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
public class EventsDashboardFetchSize implements QuickExperiment<EventsDashboardFetchSize$Config> {
    private static volatile EventsDashboardFetchSize INSTANCE;

    private static EventsDashboardFetchSize createInstance() {
        return new EventsDashboardFetchSize();
    }

    @Inject
    public EventsDashboardFetchSize() {
    }

    public final Object getConfig(QuickExperimentParameters p) {
        // 24 is the default argument. Parameters without page_size give a config of 24, and
        // parameters with page_size 50 give 50. No range check is made here, so zero or negative
        // values pass through unchanged.
        return new EventsDashboardFetchSize$Config(p.getInt("page_size", 24));
    }

    /**
     * Double-checked creation; it returns null if the injector is null before any instance exists.
     * Scope state is restored in finally, so a failed build leaves INSTANCE null for a retry.
     */
    public static EventsDashboardFetchSize getInstance(@Nullable InjectorLike injector) {
        if (INSTANCE == null) {
            synchronized (EventsDashboardFetchSize.class) {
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

    public final String getName() {
        // Must equal the events_dashboard_fetch_size name in AutoQESpecForEventsModule's set.
        return "events_dashboard_fetch_size";
    }

    public static Lazy<EventsDashboardFetchSize> getLazy(InjectorLike injector) {
        return new Provider_EventsDashboardFetchSize__com_facebook_events_gating_EventsDashboardFetchSize__INJECTED_BY_TemplateInjector(injector);
    }
}
