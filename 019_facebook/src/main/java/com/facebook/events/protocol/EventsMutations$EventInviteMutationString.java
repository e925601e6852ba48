/*
 * Builds the EventInviteMutation request: a caller binds EventInviteInputData through setInput and
 * then hands the parameter set on. The response only echoes client_mutation_id, so getFragments
 * returns null.
 */
package com.facebook.events.protocol;

import com.facebook.graphql.calls.EventInviteInputData;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.google.common.collect.ImmutableSet;

/**
 * Typed mutation string for EventInviteMutation.
 */
public class EventsMutations$EventInviteMutationString extends TypedGraphQLMutationString<EventsMutationsModels$EventInviteMutationModel> {
    @Override
    protected final GraphQlFragmentString[] getFragments() {
        return null;
    }

    /**
     * Stores the input under "input", the name of the query's <input> placeholder. It returns this
     * so it can be chained after the factory call in EventsMutations.
     */
    public final EventsMutations$EventInviteMutationString setInput(EventInviteInputData input) {
        paramSet.set("input", input);
        return this;
    }

    public EventsMutations$EventInviteMutationString() {
        super(EventsMutationsModels.eventInviteMutationModelType(), "EventInviteMutation", "Mutation EventInviteMutation : EventInviteResponsePayload {event_invite(<input>){client_mutation_id}}", "7df2e2d8802a6426e3f4299bf37f1ec3", "10153434245426729", ImmutableSet.of(), null);
    }
}
