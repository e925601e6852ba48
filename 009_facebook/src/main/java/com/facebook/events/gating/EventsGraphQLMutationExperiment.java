/*
 * Describes the GraphQL mutation quick experiment, reading use_graphql with a default of false.
 * Unlike the other experiments here, it has no static INSTANCE or getInstance; only its @Inject
 * constructor creates it.
 */
package com.facebook.events.gating;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventsGraphQLMutationExperiment implements QuickExperiment<EventsGraphQLMutationExperiment$Config> {
    public final Object getConfig(QuickExperimentParameters p) {
        return new EventsGraphQLMutationExperiment$Config(p.getBoolean("use_graphql", false));
    }

    public final String getName() {
        return "fb4a_events_graphql_mutation";
    }

    @Inject
    public EventsGraphQLMutationExperiment() {
    }
}
