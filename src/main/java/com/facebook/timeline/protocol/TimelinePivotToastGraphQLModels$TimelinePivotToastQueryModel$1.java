/*
 * Android uses this Parcelable.Creator to restore a query model from a parcel and to create arrays
 * sized for it.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@code TimelinePivotToastQueryModel} from its parcel.
 */
class TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel$1 implements Parcelable.Creator<TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel> {
  @Override
  public TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel createFromParcel(Parcel parcel) {
    // The parcel's read position advances as the model's constructor reads its fields.
    return new TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel(parcel);
  }

  @Override
  public TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel[] newArray(int size) {
    return new TimelinePivotToastGraphQLModels$TimelinePivotToastQueryModel[size];
  }
}
