/*
 * Android's Parcelable.Creator for the ids query model: it turns a parcel back into an instance
 * and allocates typed arrays.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelinePivotToastIdsQueryModel} from its parcel.
 */
class TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel$1 implements Parcelable.Creator<TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel> {
  @Override
  public TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel createFromParcel(Parcel parcel) {
    // The model's parcel constructor does all the reading, in the order the values were written.
    return new TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel(parcel);
  }

  @Override
  public TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel[] newArray(int size) {
    // Returns size empty slots, each null.
    return new TimelinePivotToastGraphQLModels$TimelinePivotToastIdsQueryModel[size];
  }
}
