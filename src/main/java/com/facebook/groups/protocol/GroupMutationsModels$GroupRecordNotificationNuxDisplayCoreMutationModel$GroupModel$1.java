/*
 * Android's hook for restoring GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel
 * objects. Each createFromParcel call reads one object, starting at the parcel's current read
 * position, and leaves that position just past the object.
 */
package com.facebook.groups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel: rebuilds each object with its parcel-reading constructor.
 */
final class GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel$1 implements Parcelable.Creator<GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel> {
  @Override
  public GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel createFromParcel(Parcel parcel) {
    return new GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel(parcel);
  }

  @Override
  public GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel[] newArray(int size) {
    // Returns an array of size null slots; a negative size throws NegativeArraySizeException.
    return new GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$GroupModel[size];
  }
}
