package com.facebook.friends.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the ActorSubscribeCoreMutationFieldsModel constructor.
 * Every field starts at its Java default.
 */
public final class FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$Builder {
    @Nullable
    public FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel subscribee;
}
