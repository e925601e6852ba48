/*
 * Builds the ChangeSubscriptionMutation request. The constructor hands the superclass the response
 * model type, the mutation name, the query text and two fixed identifiers, and setInput fills the
 * single <input> placeholder. Callers create an instance, call setInput, then read its parameters;
 * until setInput runs, the "input" parameter is unset.
 */
package com.facebook.events.protocol;

import com.facebook.graphql.calls.ProfileSetEventsCalendarSubscriptionStatusInputData;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.google.common.collect.ImmutableSet;

/**
 * Typed mutation string for ChangeSubscriptionMutation.
 */
public class EventsMutations$ChangeSubscriptionMutationString extends TypedGraphQLMutationString<EventsMutationsModels$ChangeSubscriptionMutationModel> {
    @Override
    protected final GraphQlFragmentString[] getFragments() {
        // No fragment text is needed because the query selects client_mutation_id directly and
        // refers to no @ fragment.
        return null;
    }

    public final EventsMutations$ChangeSubscriptionMutationString setInput(ProfileSetEventsCalendarSubscriptionStatusInputData input) {
        paramSet.set("input", input);
        return this;
    }

    public EventsMutations$ChangeSubscriptionMutationString() {
        super(EventsMutationsModels.changeSubscriptionMutationModelType(), "ChangeSubscriptionMutation", "Mutation ChangeSubscriptionMutation : ProfileSetEventsCalendarSubscriptionStatusResponsePayload {profile_set_events_calendar_subscription_status(<input>){client_mutation_id}}", "536a441126fe03e2c99277ed7ffb6180", "10153192257981729", ImmutableSet.of(), null);
    }
}
