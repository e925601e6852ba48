/*
 * Every value is read by the mutual friends model's parcel constructor, whose read order must
 * match the order the model writes. newArray only allocates storage.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code FetchTimelinePivotToastMutualFriendsModel} from its parcel.
 */
class TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel$1 implements Parcelable.Creator<TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel> {
  @Override
  public TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel createFromParcel(Parcel parcel) {
    return new TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel(parcel);
  }

  @Override
  public TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel[] newArray(int size) {
    // Returns size null slots of the model type.
    return new TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendsModel[size];
  }
}
