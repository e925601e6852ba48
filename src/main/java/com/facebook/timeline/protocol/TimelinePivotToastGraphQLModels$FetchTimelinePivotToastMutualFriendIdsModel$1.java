/*
 * createFromParcel leaves all reading to the model's parcel constructor, so that constructor must
 * read values in the same order the model writes them. newArray only allocates the typed array.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code FetchTimelinePivotToastMutualFriendIdsModel} from its parcel.
 */
class TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel$1 implements Parcelable.Creator<TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel> {
  @Override
  public TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel createFromParcel(Parcel parcel) {
    return new TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel(parcel);
  }

  @Override
  public TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel[] newArray(int size) {
    // The new array holds size null slots.
    return new TimelinePivotToastGraphQLModels$FetchTimelinePivotToastMutualFriendIdsModel[size];
  }
}
