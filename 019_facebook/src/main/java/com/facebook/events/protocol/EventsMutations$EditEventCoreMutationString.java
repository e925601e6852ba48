/*
 * Builds the EditEventCoreMutation request. The constructor fixes the query, which selects the
 * edited event through the EditEventCoreMutationFields fragment, and getFragments returns that
 * fragment so the reference resolves. setInput stores the EventEditInputData under "input",
 * matching the <input> placeholder, and returns this.
 */
package com.facebook.events.protocol;

import com.facebook.graphql.calls.EventEditInputData;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.google.common.collect.ImmutableSet;

/**
 * Typed mutation string for EditEventCoreMutation.
 */
public class EventsMutations$EditEventCoreMutationString extends TypedGraphQLMutationString<EventsMutationsModels$EditEventCoreMutationFieldsModel> {
    public EventsMutations$EditEventCoreMutationString() {
        super(EventsMutationsModels.editEventCoreMutationFieldsModelType(), "EditEventCoreMutation", "Mutation EditEventCoreMutation : EventEditResponsePayload {event_edit(<input>){@EditEventCoreMutationFields}}", "fa54b9e1cbe4d051f1cd13bf26c88331", "10153399624806729", ImmutableSet.of(), null);
    }

    public final EventsMutations$EditEventCoreMutationString setInput(EventEditInputData input) {
        paramSet.set("input", input);
        return this;
    }

    @Override
    protected final GraphQlFragmentString[] getFragments() {
        // The fragment, defined in EventsMutations, selects only the event id from
        // EventEditResponsePayload.
        return new GraphQlFragmentString[]{EventsMutations.editEventCoreFields()};
    }
}
