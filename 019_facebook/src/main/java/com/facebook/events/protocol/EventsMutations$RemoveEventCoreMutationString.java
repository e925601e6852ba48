/*
 * Builds the RemoveEventCoreMutation request, which calls event_remove with the bound
 * EventRemoveInputData and reads back only client_mutation_id. The constructor fixes the model
 * type, name, query text and two identifiers, and setInput supplies the single parameter.
 */
package com.facebook.events.protocol;

import com.facebook.graphql.calls.EventRemoveInputData;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.google.common.collect.ImmutableSet;

/**
 * Typed mutation string for RemoveEventCoreMutation.
 */
public class EventsMutations$RemoveEventCoreMutationString
        extends TypedGraphQLMutationString<EventsMutationsModels$RemoveEventCoreMutationModel> {
    public EventsMutations$RemoveEventCoreMutationString() {
        super(EventsMutationsModels.removeEventCoreMutationModelType(), "RemoveEventCoreMutation",
                "Mutation RemoveEventCoreMutation : EventRemoveResponsePayload {event_remove(<input>){client_mutation_id}}",
                "36a8979ae0b5964a4e5372f709c3ea03", "10153433664156729",
                ImmutableSet.of(), null);
    }

    @Override
    protected final GraphQlFragmentString[] getFragments() {
        // Null means no fragment text is attached; the query refers to none.
        return null;
    }

    /**
     * Binds under "input", the same key as the <input> placeholder in the query.
     */
    public final EventsMutations$RemoveEventCoreMutationString setInput(EventRemoveInputData input) {
        paramSet.set("input", input);
        return this;
    }
}
