/*
 * Android's creator for GroupRequestToJoinCoreMutationModel$GroupModel. Each createFromParcel call
 * reads one object from the parcel's current position, so the model's read order must mirror its
 * write order.
 */
package com.facebook.groups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel: rebuilds each object with its parcel-reading constructor.
 */
final class GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel$1 implements Parcelable.Creator<GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel> {
  @Override
  public GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel createFromParcel(Parcel parcel) {
    return new GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel(parcel);
  }

  @Override
  public GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel[] newArray(int size) {
    // Every slot starts null; a negative size throws NegativeArraySizeException.
    return new GroupMutationsModels$GroupRequestToJoinCoreMutationModel$GroupModel[size];
  }
}
