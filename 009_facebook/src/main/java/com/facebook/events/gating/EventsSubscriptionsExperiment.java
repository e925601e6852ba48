/*
 * Defines the follow-calendar quick experiment, whose config holds the "can_follow" boolean with
 * false as fallback.
 */
package com.facebook.events.gating;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class EventsSubscriptionsExperiment implements QuickExperiment<EventsSubscriptionsExperiment$Config> {
    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    public final String getName() {
        return "events_follow_calendar";
    }

    /**
     * Unlike the other experiments here, nothing is cached. Each call builds a new instance, and
     * no injector is needed.
     */
    public static EventsSubscriptionsExperiment getInstance() {
        return createInstance();
    }

    @Inject
    public EventsSubscriptionsExperiment() {
    }

    private static EventsSubscriptionsExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        return new EventsSubscriptionsExperiment$Config(quickExperimentParameters.getBoolean("can_follow", false));
    }

    private static EventsSubscriptionsExperiment createInstance() {
        return new EventsSubscriptionsExperiment();
    }
}
