/*
 * Lets Android rebuild UnsubscribeeModel objects, and arrays of them, from a Parcel, for the
 * unsubscribe mutation's results.
 */
package com.facebook.friends.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for UnsubscribeeModel; it reads a model back through the parcel constructor.
 */
final class FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel$1 implements Parcelable.Creator<FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel> {
  /**
   * Package-private, so only code in this package can create the creator.
   */
  FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel$1() {
  }

  @Override
  public final FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel createFromParcel(Parcel parcel) {
    return new FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel(parcel);
  }

  /**
   * Returns an array of the requested length with every slot null; a length of 0 gives an empty
   * array.
   */
  @Override
  public final FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel[] newArray(int size) {
    return new FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel[size];
  }
}
