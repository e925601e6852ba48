/*
 * Lets Android unparcel GroupLeaveCoreMutationModel objects. The model's parcel constructor must
 * read values in the same order its writeToParcel writes them.
 */
package com.facebook.groups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of GroupMutationsModels$GroupLeaveCoreMutationModel: rebuilds each object with its parcel-reading constructor.
 */
final class GroupMutationsModels$GroupLeaveCoreMutationModel$1 implements Parcelable.Creator<GroupMutationsModels$GroupLeaveCoreMutationModel> {
  @Override
  public GroupMutationsModels$GroupLeaveCoreMutationModel createFromParcel(Parcel parcel) {
    return new GroupMutationsModels$GroupLeaveCoreMutationModel(parcel);
  }

  @Override
  public GroupMutationsModels$GroupLeaveCoreMutationModel[] newArray(int size) {
    // The array's slots start null, and Android fills them while reading a typed array.
    return new GroupMutationsModels$GroupLeaveCoreMutationModel[size];
  }
}
