/*
 * Builds the GraphQL mutation that unsubscribes from an actor, typed so the reply parses into the
 * unsubscribe fields model. A caller creates it, sets the input, and the superclass works with the
 * query text and the fragments that getFragments returns.
 */
package com.facebook.friends.protocol;

import com.facebook.graphql.calls.ActorUnsubscribeInputData;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.google.common.collect.ImmutableSet;

public class FriendMutations$ActorUnsubscribeCoreMutationString
        extends TypedGraphQLMutationString<FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel> {
    public FriendMutations$ActorUnsubscribeCoreMutationString() {
        // Passes the result model class, the mutation name, and query text whose <input>
        // placeholder matches the single "input" name in the final array.
        super(FriendMutationsModels.getActorUnsubscribeCoreMutationFieldsModelClass(),
                "ActorUnsubscribeCoreMutation",
                "Mutation ActorUnsubscribeCoreMutation : ActorUnsubscribeResponsePayload {actor_unsubscribe(<input>){@ActorUnsubscribeCoreMutationFields}}",
                "31827e00ce55dbe0a3afc50af429da69", "10152728400606729", ImmutableSet.of(), new String[]{"input"});
    }

    public FriendMutations$ActorUnsubscribeCoreMutationString setInput(ActorUnsubscribeInputData input) {
        // Uses the same key the constructor declares, and returns this so calls can chain.
        paramSet.set("input", input);
        return this;
    }

    protected GraphQlFragmentString[] getFragments() {
        // @SubscribeInformation appears inside the fields fragment, so its text is sent along.
        return new GraphQlFragmentString[]{FriendMutations.getActorUnsubscribeCoreMutationFieldsFragment(),
                FriendMutations.getSubscribeInformationFragment()};
    }
}
