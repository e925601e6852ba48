/*
 * Gives the model class each mutation's reply is parsed into. The mutation string constructors
 * pass these Class objects to their superclass.
 */
package com.facebook.friends.protocol;

public class FriendMutationsModels {
    public static Class<FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel> getActorSubscribeCoreMutationFieldsModelClass() {
        return FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel.class;
    }

    public static Class<FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel> getActorUnsubscribeCoreMutationFieldsModelClass() {
        return FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel.class;
    }
}
