/*
 * Defines the permalink subscribe-card quick experiment. Its config carries one boolean taken from
 * the experiment parameters. getInstance keeps a single lazily created object, built inside the
 * injector's singleton scope under a class-level lock. getConfig makes a new
 * EventsPermalinkSubscribeCardExperiment$Config each time it is called.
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
public class EventsPermalinkSubscribeCardExperiment implements QuickExperiment<EventsPermalinkSubscribeCardExperiment$Config> {
    /**
     * Stays null until getInstance is called with a non-null injector; after that, every caller
     * gets this same object.
     */
    private static volatile EventsPermalinkSubscribeCardExperiment instance;

    private static EventsPermalinkSubscribeCardExperiment createInstance() {
        return new EventsPermalinkSubscribeCardExperiment();
    }

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    private static EventsPermalinkSubscribeCardExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        // "show_subscribe_card" is read with false passed as the fallback value.
        return new EventsPermalinkSubscribeCardExperiment$Config(quickExperimentParameters.getBoolean("show_subscribe_card", false));
    }

    public static EventsPermalinkSubscribeCardExperiment getInstance(@Nullable InjectorLike injectorLike) {
        // Lazily creates the singleton inside the singleton scope
        if (instance == null) {
            synchronized (EventsPermalinkSubscribeCardExperiment.class) {
                // Both conditions are needed: a second thread may have built the instance while
                // this one waited for the lock, and a null injector builds nothing.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedState = scopeSet.getScope();
                    try {
                        InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            // The singleton scope is left before the saved scope state is
                            // restored, the reverse of the order they were entered, and both run
                            // in finally blocks even if construction throws.
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return instance;
    }

    public final String getName() {
        // Must equal the name paired with this class in EventsQuickExperimentSpecificationHolder.
        return "fb4a_events_permalink_subscribe_card";
    }

    @Inject
    public EventsPermalinkSubscribeCardExperiment() {
    }
}
