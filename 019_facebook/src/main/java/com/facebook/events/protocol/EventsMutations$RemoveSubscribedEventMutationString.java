/*
 * Builds the RemoveSubscribedEventMutation request, which calls
 * subscribed_event_take_negative_action with SubscribedEventTakeNegativeActionInputData and
 * selects only client_mutation_id. It is created through
 * EventsMutations.removeSubscribedEventMutation, filled by setInput, and carries no fragments.
 */
package com.facebook.events.protocol;

import com.facebook.graphql.calls.SubscribedEventTakeNegativeActionInputData;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.google.common.collect.ImmutableSet;

/**
 * Typed mutation string for RemoveSubscribedEventMutation.
 */
public class EventsMutations$RemoveSubscribedEventMutationString
        extends TypedGraphQLMutationString<EventsMutationsModels$RemoveSubscribedEventMutationModel> {
    public EventsMutations$RemoveSubscribedEventMutationString() {
        // The two identifier strings after the query text are passed through unchanged. The empty
        // set and the null final argument match the other mutations here, except
        // RemoveSuggestedEventMutation, which passes {"input"}.
        super(EventsMutationsModels.removeSubscribedEventMutationModelType(), "RemoveSubscribedEventMutation",
                "Mutation RemoveSubscribedEventMutation : SubscribedEventTakeNegativeActionResponsePayload {subscribed_event_take_negative_action(<input>){client_mutation_id}}",
                "f9f44bc23c653b1c86befc49842c655f", "10153192200381729",
                ImmutableSet.of(), null);
    }

    @Override
    protected final GraphQlFragmentString[] getFragments() {
        return null;
    }

    public final EventsMutations$RemoveSubscribedEventMutationString setInput(SubscribedEventTakeNegativeActionInputData input) {
        paramSet.set("input", input);
        return this;
    }
}
