/*
 * Adds no members to GraphQlQueryParamSet, so it acts only as a distinct type for subscribe
 * params.
 */
package com.facebook.friends.protocol;

import com.facebook.graphql.query.GraphQlQueryParamSet;

public final class FriendMutations$ActorSubscribeCoreMutationParams extends GraphQlQueryParamSet {

}
