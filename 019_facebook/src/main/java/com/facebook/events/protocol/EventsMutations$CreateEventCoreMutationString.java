/*
 * Builds the CreateEventCoreMutation request, whose query pulls in the
 * CreateEventCoreMutationFields fragment by name. getFragments supplies that fragment's text from
 * EventsMutations so the reference and its definition are sent together. setInput binds the
 * EventCreateInputData to the <input> placeholder and returns this for chaining.
 */
package com.facebook.events.protocol;

import com.facebook.graphql.calls.EventCreateInputData;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.google.common.collect.ImmutableSet;

/**
 * Typed mutation string for CreateEventCoreMutation.
 */
public class EventsMutations$CreateEventCoreMutationString
        extends TypedGraphQLMutationString<EventsMutationsModels$CreateEventCoreMutationFieldsModel> {

    public EventsMutations$CreateEventCoreMutationString() {
        super(EventsMutationsModels.createEventCoreMutationFieldsModelType(), "CreateEventCoreMutation",
                "Mutation CreateEventCoreMutation : EventCreateResponsePayload {event_create(<input>){@CreateEventCoreMutationFields}}",
                "435ff9eb481802cafb6ebc05ebc8a85a",
                "10153399624811729", ImmutableSet.of(), null);
    }

    @Override
    protected final GraphQlFragmentString[] getFragments() {
        // A new fragment object is built on each call. Its name must match the
        // @CreateEventCoreMutationFields reference in the query text.
        return new GraphQlFragmentString[]{EventsMutations.createEventCoreFields()};
    }

    public final EventsMutations$CreateEventCoreMutationString setInput(EventCreateInputData input) {
        paramSet.set("input", input);
        return this;
    }
}
