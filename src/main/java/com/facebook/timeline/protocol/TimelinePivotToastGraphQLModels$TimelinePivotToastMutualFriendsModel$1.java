/*
 * Parcelable.Creator for the mutual friends model; Android calls it to read one model back from a
 * parcel or to allocate an array of them.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelinePivotToastMutualFriendsModel} from its parcel.
 */
class TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel$1 implements Parcelable.Creator<TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel> {
  @Override
  public TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel createFromParcel(Parcel parcel) {
    return new TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel(parcel);
  }

  @Override
  public TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel[] newArray(int size) {
    // A size of zero gives an empty array; every slot starts null.
    return new TimelinePivotToastGraphQLModels$TimelinePivotToastMutualFriendsModel[size];
  }
}
