/*
 * Builds the RemoveSuggestedEventMutation request for event_suggestion_take_negative_action,
 * selecting only client_mutation_id. Unlike its sibling mutations, it passes {"input"} as the last
 * constructor argument, and setInput stores the value under the key "0" rather than "input".
 */
package com.facebook.events.protocol;

import com.facebook.graphql.calls.EventSuggestionTakeNegativeActionInputData;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.google.common.collect.ImmutableSet;

/**
 * Typed mutation string for RemoveSuggestedEventMutation.
 */
public class EventsMutations$RemoveSuggestedEventMutationString
        extends TypedGraphQLMutationString<EventsMutationsModels$RemoveSuggestedEventMutationModel> {
    public EventsMutations$RemoveSuggestedEventMutationString() {
        super(EventsMutationsModels.removeSuggestedEventMutationModelType(), "RemoveSuggestedEventMutation",
                "Mutation RemoveSuggestedEventMutation : EventSuggestionTakeNegativeActionResponsePayload {event_suggestion_take_negative_action(<input>){client_mutation_id}}",
                "fc623927f7bef04098084153b9a9e37b", "10153067466551729",
                ImmutableSet.of(), new String[]{"input"});
    }

    @Override
    protected final GraphQlFragmentString[] getFragments() {
        return null;
    }

    public final EventsMutations$RemoveSuggestedEventMutationString setInput(EventSuggestionTakeNegativeActionInputData input) {
        // "input" is the first entry, at index 0, of the array given to the constructor, and 0 is
        // also the key used here.
        paramSet.set("0", input);
        return this;
    }
}
