/*
 * Describes the create split quick experiment. It maps the enable_create_split parameter to a
 * one-flag config under the experiment name fb4a_create_privacy_lock. getInstance keeps one
 * instance per process. getLazy feeds AutoQECacheForEventsModule's constructor.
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
public class EventsCreateSplitExperiment implements QuickExperiment<EventsCreateSplitExperiment$Config> {
    private static volatile EventsCreateSplitExperiment INSTANCE;

    private static EventsCreateSplitExperiment createInstance() {
        return new EventsCreateSplitExperiment();
    }

    @Inject
    public EventsCreateSplitExperiment() {
    }

    /**
     * Double-checked singleton creation; with a null injector and nothing built yet, this returns
     * null. Because the scope is restored in finally, a throw during creation leaves INSTANCE null
     * and a later call retries.
     */
    public static EventsCreateSplitExperiment getInstance(@Nullable InjectorLike injector) {
        if (INSTANCE == null) {
            synchronized (EventsCreateSplitExperiment.class) {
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
        // The default argument is false, so parameters without enable_create_split give a config
        // with the split off.
        return new EventsCreateSplitExperiment$Config(p.getBoolean("enable_create_split", false));
    }

    public final String getName() {
        // The name to keep matched with AutoQESpecForEventsModule's entry is this string, which
        // does not follow the class name.
        return "fb4a_create_privacy_lock";
    }

    /**
     * AutoQECacheForEventsModule.createInstance takes this class through this method.
     */
    public static Lazy<EventsCreateSplitExperiment> getLazy(InjectorLike injector) {
        return new Provider_EventsCreateSplitExperiment__com_facebook_events_gating_EventsCreateSplitExperiment__INJECTED_BY_TemplateInjector(injector);
    }
}
