/*
 * Static factories for the subscribe and unsubscribe mutation strings and for the three fragment
 * texts they use. Each call builds a new object. Both fields fragments select the returned actor's
 * type name and id, then pull in SubscribeInformation for the type name and subscribe status.
 */
package com.facebook.friends.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

public final class FriendMutations {
    public static final FriendMutations$ActorSubscribeCoreMutationString newActorSubscribeCoreMutationString() {
        return new FriendMutations$ActorSubscribeCoreMutationString();
    }

    public static final FriendMutations$ActorUnsubscribeCoreMutationString newActorUnsubscribeCoreMutationString() {
        return new FriendMutations$ActorUnsubscribeCoreMutationString();
    }

    public static final GraphQlFragmentString getActorSubscribeCoreMutationFieldsFragment() {
        return new GraphQlFragmentString("ActorSubscribeCoreMutationFields", "QueryFragment ActorSubscribeCoreMutationFields : ActorSubscribeResponsePayload {subscribee{__type__{name},id,@SubscribeInformation}}");
    }

    public static final GraphQlFragmentString getActorUnsubscribeCoreMutationFieldsFragment() {
        return new GraphQlFragmentString("ActorUnsubscribeCoreMutationFields", "QueryFragment ActorUnsubscribeCoreMutationFields : ActorUnsubscribeResponsePayload {unsubscribee{__type__{name},id,@SubscribeInformation}}");
    }

    /**
     * Declared on Actor, the object type that the subscribee and unsubscribee models report.
     */
    public static final GraphQlFragmentString getSubscribeInformationFragment() {
        return new GraphQlFragmentString("SubscribeInformation", "QueryFragment SubscribeInformation : Actor {__type__{name},subscribe_status}");
    }
}
