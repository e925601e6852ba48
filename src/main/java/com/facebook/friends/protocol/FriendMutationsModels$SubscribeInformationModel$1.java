/*
 * Recreates SubscribeInformationModel objects from a Parcel for Android's Parcelable machinery.
 */
package com.facebook.friends.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for SubscribeInformationModel; it reads a model back through the parcel constructor.
 */
final class FriendMutationsModels$SubscribeInformationModel$1 implements Parcelable.Creator<FriendMutationsModels$SubscribeInformationModel> {
  FriendMutationsModels$SubscribeInformationModel$1() {
  }

  @Override
  public final FriendMutationsModels$SubscribeInformationModel createFromParcel(Parcel parcel) {
    // All reading is left to the model's parcel constructor, so fields come back in the order that
    // constructor reads them.
    return new FriendMutationsModels$SubscribeInformationModel(parcel);
  }

  @Override
  public final FriendMutationsModels$SubscribeInformationModel[] newArray(int size) {
    // Every slot of the new array starts null.
    return new FriendMutationsModels$SubscribeInformationModel[size];
  }
}
