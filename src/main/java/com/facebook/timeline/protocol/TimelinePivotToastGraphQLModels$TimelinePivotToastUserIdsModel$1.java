/*
 * Android's Parcelable.Creator for the user ids model: one method reads an instance back from a
 * parcel, the other makes arrays of it.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelinePivotToastUserIdsModel} from its parcel.
 */
class TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel$1 implements Parcelable.Creator<TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel> {
  @Override
  public TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel createFromParcel(Parcel parcel) {
    // Every read is delegated to the model's parcel constructor, so the parcel must sit at the
    // model's first value.
    return new TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel(parcel);
  }

  @Override
  public TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel[] newArray(int size) {
    return new TimelinePivotToastGraphQLModels$TimelinePivotToastUserIdsModel[size];
  }
}
