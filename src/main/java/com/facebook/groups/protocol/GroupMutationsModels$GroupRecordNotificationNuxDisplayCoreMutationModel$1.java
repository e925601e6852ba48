/*
 * Restores a GroupRecordNotificationNuxDisplayCoreMutationModel from a Parcel for Android. The
 * parcel constructor must consume exactly what the model's writeToParcel produced, in the same
 * order, or every later value read from the same parcel comes out shifted.
 */
package com.facebook.groups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel: rebuilds each object with its parcel-reading constructor.
 */
final class GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel$1 implements Parcelable.Creator<GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel> {
  @Override
  public GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel createFromParcel(Parcel parcel) {
    return new GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel(parcel);
  }

  @Override
  public GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel[] newArray(int size) {
    // The slots start null, and Android fills them as objects are read.
    return new GroupMutationsModels$GroupRecordNotificationNuxDisplayCoreMutationModel[size];
  }
}
