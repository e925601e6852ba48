/*
 * Lets Android rebuild ActorUnsubscribeCoreMutationFieldsModel objects, and arrays of them, from a
 * Parcel.
 */
package com.facebook.friends.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for ActorUnsubscribeCoreMutationFieldsModel; it reads a model back through the parcel constructor.
 */
final class FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$1 implements Parcelable.Creator<FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel> {
  /**
   * Package-private, so only code in this package can create the creator.
   */
  FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$1() {
  }

  @Override
  public final FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel createFromParcel(Parcel parcel) {
    return new FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel(parcel);
  }

  /**
   * Returns an array of the requested length with every slot null; a length of 0 gives an empty
   * array.
   */
  @Override
  public final FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel[] newArray(int size) {
    return new FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel[size];
  }
}
