/*
 * Restores GroupRequestToJoinCoreMutationModel objects from a Parcel for Android. Each one is
 * built by the model's parcel constructor, which must read fields in the order they were written.
 */
package com.facebook.groups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of GroupMutationsModels$GroupRequestToJoinCoreMutationModel: rebuilds each object with its parcel-reading constructor.
 */
final class GroupMutationsModels$GroupRequestToJoinCoreMutationModel$1 implements Parcelable.Creator<GroupMutationsModels$GroupRequestToJoinCoreMutationModel> {
  @Override
  public GroupMutationsModels$GroupRequestToJoinCoreMutationModel createFromParcel(Parcel parcel) {
    return new GroupMutationsModels$GroupRequestToJoinCoreMutationModel(parcel);
  }

  @Override
  public GroupMutationsModels$GroupRequestToJoinCoreMutationModel[] newArray(int size) {
    // The slots start null, and Android fills them while reading a typed array.
    return new GroupMutationsModels$GroupRequestToJoinCoreMutationModel[size];
  }
}
