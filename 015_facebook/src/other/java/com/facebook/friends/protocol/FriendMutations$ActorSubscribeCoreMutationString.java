/*
 * Describes the actor_subscribe mutation for TypedGraphQLMutationString. The constructor passes
 * the response model, the query text with an <input> placeholder, two identifier strings and the
 * fragments the text refers to. setInput stores the request data and returns this so that calls
 * can be chained.
 */
package com.facebook.friends.protocol;

import com.facebook.graphql.calls.ActorSubscribeInputData;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.google.common.collect.ImmutableSet;

/**
 * Mutation string for actor_subscribe.
 */
public class FriendMutations$ActorSubscribeCoreMutationString extends TypedGraphQLMutationString<FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel> {
  public FriendMutations$ActorSubscribeCoreMutationString() {
    // The @ActorSubscribeCoreMutationFields reference in the text relies on the fragments in the
    // array being supplied with it.
    super(FriendMutationsModels.actorSubscribeModel(), false, "ActorSubscribeCoreMutation", "Mutation ActorSubscribeCoreMutation : ActorSubscribeResponsePayload {actor_subscribe(<input>){@ActorSubscribeCoreMutationFields}}", "ebb0983fd3218bbd919d39449dd84db7", "10152728400626729", new GraphQlFragmentString[]{FriendMutations.actorSubscribeFieldsFragment(), FriendMutations.sharedFragment()}, ImmutableSet.of());
  }

  public FriendMutations$ActorSubscribeCoreMutationString setInput(ActorSubscribeInputData data) {
    // Uses the key "input", the same name as the <input> placeholder in the mutation text.
    queryParams.set("input", data);
    return this;
  }
}
