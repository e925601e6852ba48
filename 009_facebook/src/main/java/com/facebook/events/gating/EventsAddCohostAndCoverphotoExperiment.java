/*
 * Describes the add-cohost-and-cover-photo quick experiment. It turns the
 * add_cohost_and_coverphoto parameter into a one-flag config and names the experiment. getInstance
 * keeps one instance per process. Unlike the other events experiments here, it has no getLazy, and
 * its name is not among the four in AutoQESpecForEventsModule's set.
 */
package com.facebook.events.gating;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventsAddCohostAndCoverphotoExperiment implements QuickExperiment<EventsAddCohostAndCoverphotoExperiment$Config> {
    private static volatile EventsAddCohostAndCoverphotoExperiment INSTANCE;

    private static EventsAddCohostAndCoverphotoExperiment createInstance() {
        return new EventsAddCohostAndCoverphotoExperiment();
    }

    @Inject
    public EventsAddCohostAndCoverphotoExperiment() {
    }

    /**
     * Double-checked singleton creation: it returns null if called with a null injector before any
     * instance exists. On failure the saved scope is restored in finally, so INSTANCE stays null
     * and the next call retries.
     */
    public static EventsAddCohostAndCoverphotoExperiment getInstance(@Nullable InjectorLike injector) {
        if (INSTANCE == null) {
            synchronized (EventsAddCohostAndCoverphotoExperiment.class) {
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
        // The flag's default argument is false, so parameters without add_cohost_and_coverphoto
        // give a config with the feature off.
        return new EventsAddCohostAndCoverphotoExperiment$Config(p.getBoolean("add_cohost_and_coverphoto", false));
    }

    public final String getName() {
        return "fb4a_events_coverphoto_cohost_creation";
    }
}
