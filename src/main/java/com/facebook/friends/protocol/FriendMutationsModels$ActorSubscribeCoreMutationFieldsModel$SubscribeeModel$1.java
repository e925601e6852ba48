/*
 * Lets Android rebuild SubscribeeModel objects, and arrays of them, from a Parcel, for the
 * subscribe mutation's results.
 */
package com.facebook.friends.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for SubscribeeModel; it reads a model back through the parcel constructor.
 */
final class FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel$1 implements Parcelable.Creator<FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel> {
  /**
   * Package-private, so only code in this package can create the creator.
   */
  FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel$1() {
  }

  @Override
  public final FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel createFromParcel(Parcel parcel) {
    return new FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel(parcel);
  }

  /**
   * Returns an array of the requested length with every slot null; a length of 0 gives an empty
   * array.
   */
  @Override
  public final FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel[] newArray(int size) {
    return new FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel[size];
  }
}
