/*
 * Builds the GraphQL mutation that subscribes to an actor, typed so the reply parses into the
 * subscribe fields model. A caller creates it, sets the input, and the superclass works with the
 * query text and the fragments that getFragments returns.
 */
package com.facebook.friends.protocol;

import com.facebook.graphql.calls.ActorSubscribeInputData;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.google.common.collect.ImmutableSet;

public class FriendMutations$ActorSubscribeCoreMutationString
        extends TypedGraphQLMutationString<FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel> {
    public FriendMutations$ActorSubscribeCoreMutationString() {
        // Passes the result model class, the mutation name, and query text whose <input>
        // placeholder matches the single parameter name in the final array.
        super(FriendMutationsModels.getActorSubscribeCoreMutationFieldsModelClass(),
                "ActorSubscribeCoreMutation",
                "Mutation ActorSubscribeCoreMutation : ActorSubscribeResponsePayload {actor_subscribe(<input>){@ActorSubscribeCoreMutationFields}}",
                "0903a7f5114a6fa523aa1dacd10a4309", "10152728400626729", ImmutableSet.of(),
                new String[]{"input"});
    }

    public FriendMutations$ActorSubscribeCoreMutationString setInput(ActorSubscribeInputData input) {
        // Stores the input under the same "input" key that the constructor declares, and returns
        // this so calls can chain.
        paramSet.set("input", input);
        return this;
    }

    protected GraphQlFragmentString[] getFragments() {
        // The fields fragment refers to @SubscribeInformation, so that fragment is listed next to
        // it.
        return new GraphQlFragmentString[]{FriendMutations.getActorSubscribeCoreMutationFieldsFragment(),
                FriendMutations.getSubscribeInformationFragment()};
    }
}
