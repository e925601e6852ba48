/*
 * Lets Android recreate a mutual friend ids model from a parcel and build arrays of that model
 * type through the Parcelable.Creator contract.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelinePivotToastMutualFriendIdsModel} from its parcel.
 */
class TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel$1 implements Parcelable.Creator<TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel> {
  @Override
  public TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel createFromParcel(Parcel parcel) {
    // Reading order is set by the model's parcel constructor, which must match how the values were
    // written.
    return new TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel(parcel);
  }

  @Override
  public TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel[] newArray(int size) {
    return new TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendIdsModel[size];
  }
}
