package com.facebook.friends.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the ActorUnsubscribeCoreMutationFieldsModel constructor.
 * Every field starts at its Java default.
 */
public final class FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$Builder {
    @Nullable
    public FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel unsubscribee;
}
