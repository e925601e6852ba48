/*
 * Describes the actor_unsubscribe mutation for TypedGraphQLMutationString. The constructor passes
 * the response model, the query text with an <input> placeholder, two identifier strings and the
 * fragments the text refers to. setInput stores the request data and returns this so that calls
 * can be chained.
 */
package com.facebook.friends.protocol;

import com.facebook.graphql.calls.ActorUnsubscribeInputData;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.google.common.collect.ImmutableSet;

/**
 * Mutation string for actor_unsubscribe.
 */
public class FriendMutations$ActorUnsubscribeCoreMutationString extends TypedGraphQLMutationString<FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel> {
  public FriendMutations$ActorUnsubscribeCoreMutationString() {
    // The @ActorUnsubscribeCoreMutationFields reference in the text relies on the fragments in the
    // array being supplied with it.
    super(FriendMutationsModels.actorUnsubscribeModel(), false, "ActorUnsubscribeCoreMutation", "Mutation ActorUnsubscribeCoreMutation : ActorUnsubscribeResponsePayload {actor_unsubscribe(<input>){@ActorUnsubscribeCoreMutationFields}}", "5618edd2b7f66bd605c60b65b267f7ae", "10152728400606729", new GraphQlFragmentString[]{FriendMutations.actorUnsubscribeFieldsFragment(), FriendMutations.sharedFragment()}, ImmutableSet.of());
  }

  public FriendMutations$ActorUnsubscribeCoreMutationString setInput(ActorUnsubscribeInputData data) {
    // Uses the key "input", the same name as the <input> placeholder in the mutation text.
    queryParams.set("input", data);
    return this;
  }
}
