/*
 * Lets Android rebuild ActorSubscribeCoreMutationFieldsModel objects, and arrays of them, from a
 * Parcel.
 */
package com.facebook.friends.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for ActorSubscribeCoreMutationFieldsModel; it reads a model back through the parcel constructor.
 */
final class FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$1 implements Parcelable.Creator<FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel> {
  /**
   * Package-private, so only code in this package can create the creator.
   */
  FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$1() {
  }

  @Override
  public final FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel createFromParcel(Parcel parcel) {
    return new FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel(parcel);
  }

  /**
   * Returns an array of the requested length with every slot null; a length of 0 gives an empty
   * array.
   */
  @Override
  public final FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel[] newArray(int size) {
    return new FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel[size];
  }
}
