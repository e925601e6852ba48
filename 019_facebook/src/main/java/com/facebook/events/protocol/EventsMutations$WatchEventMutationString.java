/*
 * Builds the WatchEventMutation request, which calls event_update_viewer_watch_status with
 * EventUpdateViewerWatchStatusInputData and reads back only client_mutation_id.
 * EventsMutations.watchEventMutation creates it, and the caller binds the input through setInput
 * before the parameter set is used.
 */
package com.facebook.events.protocol;

import com.facebook.graphql.calls.EventUpdateViewerWatchStatusInputData;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.google.common.collect.ImmutableSet;

/**
 * Typed mutation string for WatchEventMutation.
 */
public class EventsMutations$WatchEventMutationString
        extends TypedGraphQLMutationString<EventsMutationsModels$WatchEventMutationModel> {
    public EventsMutations$WatchEventMutationString() {
        super(EventsMutationsModels.watchEventMutationModelType(), "WatchEventMutation",
                "Mutation WatchEventMutation : EventUpdateViewerWatchStatusResponsePayload {event_update_viewer_watch_status(<input>){client_mutation_id}}",
                "5af1f8bb72cdc6c58f4cc57cf4f64b73", "10153383977151729",
                ImmutableSet.of(), null);
    }

    @Override
    protected final GraphQlFragmentString[] getFragments() {
        return null;
    }

    /**
     * Returning this lets creation and binding fit in one expression, for example
     * watchEventMutation().setInput(data).
     */
    public final EventsMutations$WatchEventMutationString setInput(EventUpdateViewerWatchStatusInputData input) {
        paramSet.set("input", input);
        return this;
    }
}
