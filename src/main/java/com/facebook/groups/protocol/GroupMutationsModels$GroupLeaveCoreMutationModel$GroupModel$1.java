/*
 * Android uses this creator to restore a GroupLeaveCoreMutationModel$GroupModel from a Parcel.
 * Each createFromParcel call reads one object, in the order the model wrote it.
 */
package com.facebook.groups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel: rebuilds each object with its parcel-reading constructor.
 */
final class GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel$1 implements Parcelable.Creator<GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel> {
  @Override
  public GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel createFromParcel(Parcel parcel) {
    return new GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel(parcel);
  }

  @Override
  public GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel[] newArray(int size) {
    // Returns an array of size slots, all null; a negative size throws NegativeArraySizeException.
    return new GroupMutationsModels$GroupLeaveCoreMutationModel$GroupModel[size];
  }
}
